// Stand-in for the game's key binding: not the game.
package net.minecraft;

public class class_327 implements Comparable<class_327> {
	private final String translationKey, category;
	private final int defaultCode;
	private int code;

	/**
	 * Registers nothing, whereas the game's constructor adds each binding to its shared list and
	 * category set.
	 */
	public class_327(String translationKey, int code, String category) {
		this.translationKey = translationKey;
		this.code = defaultCode = code;
		this.category = category;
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

	/** Rebuilds the game's code to binding lookup; this stand-in presses no bound keys, so it keeps none. */
	public static void method_840() {
	}

	@Override
	public int compareTo(class_327 o) {
		int c = class_1664.method_5934(category).compareTo(class_1664.method_5934(o.category));
		return c != 0 ? c : class_1664.method_5934(translationKey).compareTo(class_1664.method_5934(o.translationKey));
	}
}
