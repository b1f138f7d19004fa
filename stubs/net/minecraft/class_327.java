// Stand-in for the game's key binding: not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_327 implements Comparable<class_327> {
	private static final List<class_327> ALL = new ArrayList<>();
	private static final Map<Integer, class_327> BY_CODE = new HashMap<>();
	private final String translationKey, category;
	private final int defaultCode;
	private int code;

	public class_327(String translationKey, int code, String category) {
		this.translationKey = translationKey;
		this.code = defaultCode = code;
		this.category = category;
		ALL.add(this);
	}

	public int method_6623() {
		return code;
	}

	public int method_6622() {
		return defaultCode;
	}

	public String method_6621() {
		return translationKey;
	}

	public String method_6620() {
		return category;
	}

	public void method_6617(int code) {
		this.code = code;
	}

	/** Rebuilds the code to binding lookup after codes change. */
	public static void method_840() {
		BY_CODE.clear();
		for (class_327 k : ALL) BY_CODE.put(k.code, k);
	}

	@Override
	public int compareTo(class_327 o) {
		int c = class_1664.method_5934(category).compareTo(class_1664.method_5934(o.category));
		return c != 0 ? c : class_1664.method_5934(translationKey).compareTo(class_1664.method_5934(o.translationKey));
	}
}
