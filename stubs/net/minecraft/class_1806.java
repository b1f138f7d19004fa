// Stand-in for the game's option slider: not the game. A press sets the option from where it is hit.
package net.minecraft;

public class class_1806 extends class_356 {
	private final class_347.class_350 option;

	public class_1806(int id, int x, int y, class_347.class_350 option) {
		super(id, x, y, 150, 20, "");
		this.option = option;
	}

	/**
	 * No drag follows a press, unlike the game's slider.
	 */
	@Override
	public boolean method_894(class_1600 client, int mx, int my) {
		if (!super.method_894(client, mx, my)) return false;
		client.field_3823.values[option.ordinal()] = Math.min(1, Math.max(0, (mx - field_1051 - 4) / (float) (width - 8)));
		return true;
	}

	@Override
	public void method_891(class_1600 client, int mx, int my) {
		field_1053 = client.field_3823.method_878(option);
		super.method_891(client, mx, my);
	}
}
