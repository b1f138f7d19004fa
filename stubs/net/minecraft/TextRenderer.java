// Stand-in for the game's text renderer: not the game. It records what is drawn, for the frame.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class TextRenderer {
	public final int field_1141 = 9;
	public final List<String> drawn = new ArrayList<>();

	public int method_954(String text) {
		// Every character counts a flat 6; the game measures each glyph.
		return text.replaceAll("\u00a7.", "").length() * 6;
	}

	public void method_4247(String text, int x, int y, int color) {
		drawn.add(x + "," + y + " #" + String.format("%06x", color) + " " + text);
	}
}
