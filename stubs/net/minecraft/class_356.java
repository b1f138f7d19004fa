// Stand-in for the game's button: not the game.
package net.minecraft;

public class class_356 {
	public int field_1051, field_1052, field_1054;
	protected int width, height;
	public String field_1053;
	public boolean field_1055 = true;

	public class_356(int id, int x, int y, int width, int height, String label) {
		field_1054 = id;
		field_1051 = x;
		field_1052 = y;
		this.width = width;
		this.height = height;
		field_1053 = label;
	}

	public boolean method_894(class_1600 client, int mx, int my) {
		return field_1055 && mx >= field_1051 && my >= field_1052 && mx < field_1051 + width && my < field_1052 + height;
	}

	/**
	 * Plays no click, unlike the game's button.
	 */
	public void method_6687(class_1600.SoundManager sounds) {
	}

	public void method_890(int mx, int my) {
	}

	public void method_891(class_1600 client, int mx, int my) {
		TextRenderer r = client.field_3814;
		// The colour stays the same on hover; the game's button turns yellowish.
		r.method_4247(field_1053, field_1051 + (width - r.method_954(field_1053)) / 2, field_1052 + (height - 8) / 2, field_1055 ? 0xe0e0e0 : 0xa0a0a0);
	}
}
