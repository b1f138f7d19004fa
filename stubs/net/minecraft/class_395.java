// Stand-in for the game's option button: not the game.
package net.minecraft;

public class class_395 extends class_356 {
	private final class_347.class_350 option;

	public class_395(int id, int x, int y, class_347.class_350 option, String label) {
		super(id, x, y, 150, 20, label);
		this.option = option;
	}

	public class_347.class_350 method_1088() {
		return option;
	}
}
