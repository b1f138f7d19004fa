// Stand-in for the game's client (Minecraft 1.8.9, intermediary names): not the game.
package net.minecraft;

public class class_1600 {
	public class_388 field_3816;
	public final class_347 field_3823 = new class_347();
	public final TextRenderer field_3814 = new TextRenderer();
	// The input event that the open screen is handling: mouse position, button (-1: none), press or release, wheel.
	public int mouseX, mouseY, mouseButton = -1, wheel;
	public boolean mousePressed;

	public void method_2928(class_388 screen) {
		field_3816 = screen;
		if (screen != null) {
			screen.field_1229 = this;
			screen.field_1234 = field_3814;
			// The size is a fixed 427 by 240, whereas the game uses its scaled window size.
			screen.field_1230 = 427;
			screen.field_1231 = 240;
			screen.method_1044();
		}
	}

	public static long method_2912() {
		return System.currentTimeMillis();
	}

	public SoundManager method_6630() {
		return new SoundManager();
	}

	/** Plays nothing. */
	public static class SoundManager {
	}
}
