package stubs;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GPU's GL10: takes every call, counts them by name, hands out texture ids from
 * glGenTextures and answers 0 (or false, or null) to the rest. It draws nothing.
 */
public class GLStub {
	public final Map<String, Integer> calls = new HashMap<String, Integer>();
	private int nextId = 1;

	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, (proxy, m, args) -> {
				calls.merge(m.getName(), 1, Integer::sum);
				if (m.getName().equals("glGenTextures")) {
					int[] ids = (int[]) args[1];
					for (int i = 0; i < (Integer) args[0]; i++) ids[(Integer) args[2] + i] = nextId++;
				}
				Class<?> t = m.getReturnType();
				if (t == boolean.class) return false;
				if (t == int.class) return 0;
				return null;
			});

	public int count(String name) {
		return calls.getOrDefault(name, 0);
	}
}
