// Stand-in for the game's own controls screen: not the game. The mod swaps it for its own.
package net.minecraft;

public class class_362 extends class_388 {
	/**
	 * Stores neither argument, unlike the game's screen.
	 */
	public class_362(class_388 parent, class_347 options) {
	}
}
