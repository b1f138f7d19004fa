// Stand-in for the game's translation: not the game. It loads no language, so a key comes back as itself.
package net.minecraft;

public class class_1664 {
	/**
	 * Arguments are ignored; the game formats them into the translation.
	 */
	public static String method_5934(String key, Object... args) {
		return key;
	}
}
