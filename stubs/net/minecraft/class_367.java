// Stand-in for the game's text field: not the game.
package net.minecraft;

public class class_367 {
	private final TextRenderer renderer;
	private final int x, y, width, height;
	private String text = "";
	private boolean focused, canLoseFocus;

	public class_367(int id, TextRenderer renderer, int x, int y, int width, int height) {
		this.renderer = renderer;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void method_933(boolean canLoseFocus) {
		this.canLoseFocus = canLoseFocus;
	}

	public void method_920(int mx, int my, int button) {
		if (canLoseFocus) focused = mx >= x && mx < x + width && my >= y && my < y + height;
	}

	public boolean method_944() {
		return focused;
	}

	public void method_927(boolean focused) {
		this.focused = focused;
	}

	/**
	 * Only appends a character or deletes the last one: there is no cursor movement, selection,
	 * clipboard or the game's default 32-character limit.
	 */
	public void method_917(char c, int code) {
		if (!focused) return;
		if (code == 14) {
			if (!text.isEmpty()) text = text.substring(0, text.length() - 1);
		} else if (c >= ' ' && c != 127 && c != '\u00a7') {
			text += c;
		}
	}

	public String method_924() {
		return text;
	}

	public void method_922(String text) {
		this.text = text;
	}

	/** Ticks the cursor; this stand-in draws no blinking cursor. */
	public void method_916() {
	}

	public void method_937() {
		renderer.method_4247(text + (focused ? "_" : ""), x + 4, y + (height - 8) / 2, 0xe0e0e0);
	}
}
