// Stand-in for the game's text formatting codes: not the game.
package net.minecraft;

public enum class_1442 {
	/**
	 * Only three codes are defined; the game's enum has more.
	 */
	field_5498('f'), field_5497('e'), field_5495('c');

	private final char code;

	class_1442(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
