// Stand-in game loop: not the game. It opens the game's controls screen, feeds input lines to the open screen and
// prints each frame: a header naming the open screen, then every string drawn as "x,y #color text".
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import net.minecraft.class_1600;
import net.minecraft.class_362;
import net.minecraft.class_388;
import org.lwjgl.input.Keyboard;

public class Main {
	/**
	 * Reads input lines from standard input and prints text frames, whereas the game's entry point
	 * parses launch arguments and opens a window.
	 */
	public static void main(String[] args) throws IOException {
		run(new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/** Input lines: click X Y [BUTTON], key NAME [CHAR], type TEXT, scroll N, open, resize. */
	public static void run(BufferedReader in, PrintStream out) throws IOException {
		class_1600 mc = new class_1600();
		mc.method_2928(new class_388()); // a plain options screen
		mc.method_2928(new class_362(mc.field_3816, mc.field_3823)); // as its "Controls..." button does
		for (String line = ""; line != null; line = in.readLine()) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "click":
				mouse(mc, Integer.parseInt(w[1]), Integer.parseInt(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 0, true, 0);
				mouse(mc, mc.mouseX, mc.mouseY, mc.mouseButton, false, 0);
				break;
			case "key":
				key(mc, w.length > 2 ? w[2].charAt(0) : 0, Keyboard.getKeyIndex(w[1]));
				break;
			case "type":
				for (char c : line.trim().substring(4).trim().toCharArray()) key(mc, c, Keyboard.getKeyIndex(String.valueOf(c).toUpperCase()));
				break;
			case "scroll":
				mouse(mc, mc.mouseX, mc.mouseY, -1, false, Integer.parseInt(w[1]));
				break;
			case "open":
				mc.method_2928(new class_362(mc.field_3816, mc.field_3823));
				break;
			case "resize": // the window's size changes, so the open screen is initialised again
				mc.method_2928(mc.field_3816);
				break;
			default:
				if (!line.trim().isEmpty()) out.println("unknown input: " + line);
			}
			class_388 screen = mc.field_3816;
			if (screen != null) {
				screen.method_1033();
				screen.method_1025(mc.mouseX, mc.mouseY, 0);
			}
			out.println("== " + (screen == null ? "no screen open" : screen.getClass().getName()));
			for (String drawn : mc.field_3814.drawn) out.println(drawn);
			mc.field_3814.drawn.clear();
		}
	}

	private static void mouse(class_1600 mc, int x, int y, int button, boolean pressed, int wheel) {
		mc.mouseX = x;
		mc.mouseY = y;
		mc.mouseButton = button;
		mc.mousePressed = pressed;
		mc.wheel = wheel;
		if (mc.field_3816 != null) mc.field_3816.method_1035();
	}

	private static void key(class_1600 mc, char c, int code) {
		if (mc.field_3816 != null) mc.field_3816.keyPressed(c, code);
	}
}
