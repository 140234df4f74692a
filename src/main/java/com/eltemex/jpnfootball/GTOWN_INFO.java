/*
 * Holds one town entry: rank, name, a count, a rectangle, and a next array that replaces the
 * 10-slot default.
 */
package com.eltemex.jpnfootball;

import lib.ruckygames.CRect;

public class GTOWN_INFO {
    int rank;
    String name;
    int num;
    CRect rect;
    int[] next = new int[10];

    public GTOWN_INFO(int r, String n, int s, CRect rc, int[] nx) {
        rank = r;
        name = n;
        num = s;
        rect = rc;
        next = nx;
    }
}
