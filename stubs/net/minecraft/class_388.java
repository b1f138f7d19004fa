// Stand-in for the game's screen: not the game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_388 {
	public class_1600 field_1229;
	public int field_1230, field_1231;
	protected List<class_356> field_1232 = new ArrayList<>();
	protected TextRenderer field_1234;

	public void method_1044() {
	}

	public void method_1033() {
	}

	public void method_1035() {
		if (field_1229.mouseButton < 0) return;
		if (field_1229.mousePressed) method_1026(field_1229.mouseX, field_1229.mouseY, field_1229.mouseButton);
		else method_1032(field_1229.mouseX, field_1229.mouseY, field_1229.mouseButton);
	}

	protected void method_1027(class_356 button) {
	}

	/**
	 * Empty, whereas the game's screen presses the button that was hit and calls method_1027.
	 */
	protected void method_1026(int mx, int my, int button) {
	}

	protected void method_1032(int mx, int my, int button) {
	}

	protected void method_1024(char c, int code) {
		if (code == 1) field_1229.method_2928(null);
	}

	/** Hands a key press to the screen, as the game's keyboard handling does. */
	public void keyPressed(char c, int code) {
		method_1024(c, code);
	}

	/**
	 * Draws no buttons, unlike the game's screen.
	 */
	public void method_1025(int mx, int my, float delta) {
	}

	public void method_1043() {
	}

	public void method_990(TextRenderer renderer, String text, int x, int y, int color) {
		renderer.method_4247(text, x - renderer.method_954(text) / 2, y, color);
	}
}
