// Stand-in for the game's list of entries: not the game. Rows lie itemHeight apart and scroll between top and bottom.
package net.minecraft;

public abstract class class_1802 {
	public final class_1600 field_1241;
	protected final int width, top, bottom, itemHeight;
	private int scroll;

	public class_1802(class_1600 client, int width, int height, int top, int bottom, int itemHeight) {
		field_1241 = client;
		this.width = width;
		this.top = top;
		this.bottom = bottom;
		this.itemHeight = itemHeight;
	}

	protected abstract int method_1050();

	public abstract class_1803 method_6697(int index);

	public int method_6706() {
		return 220;
	}

	protected int method_1069() {
		return width / 2 + 124;
	}

	public int method_6708() {
		return scroll;
	}

	public void method_1063(int delta) {
		scroll = Math.max(0, Math.min(scroll + delta, method_1050() * itemHeight - (bottom - top - 4)));
	}

	public void method_9529() {
		// The wheel amount is used whole, so scroll -4 moves the list by two rows' height; the
		// game takes only its sign and moves half a row per event.
		method_1063(-field_1241.wheel * itemHeight / 2);
	}

	private int rowX() {
		return width / 2 - method_6706() / 2 + 2;
	}

	private int rowY(int index) {
		return top + 4 - scroll + index * itemHeight;
	}

	public boolean method_6696(int mx, int my, int button) {
		int i = my < top || my > bottom || mx < rowX() || mx >= method_1069() ? -1 : (my - top - 4 + scroll) / itemHeight;
		return i >= 0 && i < method_1050() && method_6697(i).method_6699(i, mx, my, button, mx - rowX(), my - rowY(i));
	}

	public boolean method_6698(int mx, int my, int button) {
		for (int i = 0; i < method_1050(); i++) method_6697(i).method_6701(i, mx, my, button, mx - rowX(), my - rowY(i));
		return false;
	}

	public void method_1053(int mx, int my, float delta) {
		for (int i = 0; i < method_1050(); i++) {
			int y = rowY(i);
			if (y > bottom || y + itemHeight - 4 < top) method_6697(i).method_9473(i, rowX(), y);
			else method_6697(i).method_6700(i, rowX(), y, method_6706(), itemHeight - 4, mx, my, my >= y && my < y + itemHeight);
		}
	}

	public interface class_1803 {
		void method_6700(int index, int x, int y, int rowWidth, int rowHeight, int mx, int my, boolean hovered);

		boolean method_6699(int index, int mx, int my, int button, int x, int y);

		void method_6701(int index, int mx, int my, int button, int x, int y);

		void method_9473(int index, int x, int y);
	}
}
