// Stand-in for the game's options: not the game.
package net.minecraft;

import org.lwjgl.input.Keyboard;

public class class_347 {
	public final float[] values = { 0, 0.5f, 0 };
	public class_327[] field_945 = {
		new class_327("key.forward", 17, "key.categories.movement"), new class_327("key.left", 30, "key.categories.movement"),
		new class_327("key.back", 31, "key.categories.movement"), new class_327("key.right", 32, "key.categories.movement"),
		new class_327("key.jump", 57, "key.categories.movement"), new class_327("key.sneak", 42, "key.categories.movement"),
		new class_327("key.attack", -100, "key.categories.gameplay"), new class_327("key.use", -99, "key.categories.gameplay"),
		new class_327("key.pickItem", -98, "key.categories.gameplay"), new class_327("key.drop", 16, "key.categories.inventory"),
		new class_327("key.inventory", 18, "key.categories.inventory"), new class_327("key.chat", 20, "key.categories.multiplayer"),
		new class_327("key.playerlist", 15, "key.categories.multiplayer"), new class_327("key.screenshot", 60, "key.categories.misc"),
		new class_327("key.togglePerspective", 63, "key.categories.misc"), new class_327("key.smoothCamera", 0, "key.categories.misc")
	};

	public String method_878(class_350 option) {
		float v = values[option.ordinal()];
		// At sensitivity 0 and 1 this shows 0% and 200%; the game shows its min and max labels
		// there.
		return option.label + ": " + (option.method_879() ? (int) (v * 200) + "%" : v != 0 ? "ON" : "OFF");
	}

	public void method_870(class_350 option, int step) {
		values[option.ordinal()] = 1 - values[option.ordinal()];
	}

	/**
	 * Saves nothing; the game writes the options file after rebinding.
	 */
	public void method_6655(class_327 binding, int code) {
		binding.method_6617(code);
	}

	public static String method_877(int code) {
		return code < 0 ? "Button " + (code + 101) : code < 256 ? Keyboard.getKeyName(code) : String.valueOf((char) (code - 256)).toUpperCase();
	}

	public enum class_350 {
		field_1004("Invert Mouse"), field_1005("Sensitivity"), field_5055("Touchscreen Mode");

		final String label;

		class_350(String label) {
			this.label = label;
		}

		public boolean method_879() {
			return this == field_1005;
		}

		public int method_882() {
			return ordinal();
		}

		public static class_350 method_880(int id) {
			return values()[id];
		}
	}
}
