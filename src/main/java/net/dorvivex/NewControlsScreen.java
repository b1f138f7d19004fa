/*
 * Builds a controls screen that lists key bindings under category headers, lets the player rebind
 * or reset each one, and narrows the list with a search field plus toggles for unbound keys,
 * conflicting keys, search target and sort order. method_1044 lays out the buttons and creates a
 * KeyList, which snapshots the bindings once into a category-grouped list. filterKeys rebuilds the
 * list's shown view from that snapshot whenever the query or a toggle changes. The selected field
 * is shared state: an entry's change button sets it, and the next mouse click or key press is
 * written to that binding and clears it.
 */
package net.dorvivex;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1442;
import net.minecraft.class_1600;
import net.minecraft.class_1664;
import net.minecraft.class_1802;
import net.minecraft.class_1806;
import net.minecraft.class_327;
import net.minecraft.class_347;
import net.minecraft.class_356;
import net.minecraft.class_367;
import net.minecraft.class_388;
import net.minecraft.class_395;

public class NewControlsScreen extends class_388 {

	  /**
	   * Laid out two per row by method_1044.
	   */
	  private static final class_347.class_350[] OPTIONS = {
	    class_347.class_350.field_1004, class_347.class_350.field_1005, class_347.class_350.field_5055
	  };
	  /**
	   * Indexed by sort, so sort must stay in 0..2.
	   */
	  private static final String[] SORT_NAMES = { "None", "A-Z", "Z-A" };

	  private final class_388 parentScreen;
	  private final class_347 opts;

	  /**
	   * Non-null while a binding waits for input; method_1026 and method_1024 check it before
	   * anything else.
	   */
	  private class_327 selected;
	  private class_356 resetBtn, noneBtn, conflictBtn, sortBtn, typeBtn;
	  private class_367 search;
	  private KeyList list;
	  /**
	   * Compared with the field text every tick, so filterKeys runs only when the query actually
	   * changes.
	   */
	  private String lastSearch = "";
	  private int display; // 0 = all, 1 = no assigned keys, 2 = keys that conflict
	  private int searchType; // 0 = name, 1 = key, 2 = category
	  private int sort; // 0 = none, 1 = a-z, 2 = z-a

	  public NewControlsScreen(class_388 parent, class_347 options) {
		  parentScreen = parent;
		  opts = options;
	  }

	  /**
	   * Makes Reset All a two-click action; method_1025 cancels it once nothing differs from the
	   * defaults.
	   */
	  private boolean confirmingReset;
	  private String screenTitle = "Controls";
	  private long time;

	  /**
	   * Rebuilds every widget from scratch, and the filter state fields survive because they live
	   * on the screen, not in the list.
	   */
	  public void method_1044() {
		  field_1232.clear();
		  screenTitle = class_1664.method_5934("controls.title");
		  int i = 0;
		  for (class_347.class_350 option : OPTIONS) {
			  // Two columns, 24 pixels per row: i=0 gives (w/2-155, 18), i=1 gives (w/2+5, 18),
			  // i=2 gives (w/2-155, 42).
			  int x = field_1230 / 2 - 155 + i % 2 * 160;
			  int y = 18 + 24 * (i >> 1);
			  // Buttons built with class_395 are the ones method_1027 cycles for ids below 100.
			  if (option.method_879()) {
				  field_1232.add(new class_1806(option.method_882(), x, y, option));
			  } else {
				  field_1232.add(new class_395(option.method_882(), x, y, option, opts.method_878(option)));
			  }
			  ++i;
		  }
		  // A fresh KeyList starts with shown equal to all, so any active toggle has to be
		  // reapplied below.
		  list = new KeyList(field_1229);
		  field_1232.add(new class_356(1001, field_1230 / 2 - 155 + 160, field_1231 - 29, 150, 20, class_1664.method_5934("gui.done")));
		  resetBtn = new class_356(1002, field_1230 / 2 - 155, field_1231 - 29, 150, 20, class_1664.method_5934("controls.resetAll"));
		  field_1232.add(resetBtn);
		  
		  conflictBtn = new class_356(1004, field_1230 / 2 - 155 + 160, field_1231 - 53, 75, 20, "Show Conflicts");
		  field_1232.add(conflictBtn);
		  noneBtn = new class_356(1003, field_1230 / 2 - 155 + 160 + 76, field_1231 - 53, 75, 20, "Show None");
		  field_1232.add(noneBtn);
		  
		  typeBtn = new class_356(1005, field_1230 / 2 - 155 + 160, field_1231 - 77, 75, 20, "Search: Name");
		  field_1232.add(typeBtn);
		  sortBtn = new class_356(1008, field_1230 / 2 - 155 + 160 + 76, field_1231 - 77, 75, 20, "Sort: None");
		  field_1232.add(sortBtn);
		  //XPos, YPos, width, height
		  search = new class_367(0, field_1234, field_1230 / 2 - 154, field_1231 - 52, 148, 18);
		  search.method_933(true);
		  // The new search field is empty, so matching lastSearch to it keeps the tick from
		  // refiltering needlessly.
		  lastSearch = "";
		  confirmingReset = false;
		  refreshLabels();
		  if (display != 0 || searchType != 0 || sort != 0) filterKeys(); // a resize keeps the filter and sort
	  }

	  private void refreshLabels() {
		  // An active toggle offers "Show All" to switch itself back off.
		  noneBtn.field_1053 = (display == 1 ? "Show All" : "Show None");
		  conflictBtn.field_1053 = (display == 2 ? "Show All" : "Show Conflicts");
		  typeBtn.field_1053 = "Search: " + (searchType == 0 ? "Name" : (searchType == 1 ? "Key" : "Category"));
		  sortBtn.field_1053 = "Sort: " + SORT_NAMES[sort];
	  }

	  /**
	   * Refilters only when the text differs from the last filtered query.
	   */
	  public void method_1033() {
		  search.method_916();
		  if (!lastSearch.equals(search.method_924())) {
			  filterKeys();
		  }
	  }

	  /**
	   * An unbound key (code 0) never conflicts; otherwise any other binding object with the same
	   * code counts, so two bindings both on code 30 are both flagged.
	   */
	  private boolean conflicts(class_327 k) {
		  if (k.method_6623() == 0) return false;
		  for (class_327 o : opts.field_945) {
			  if (o != k && o.method_6623() == k.method_6623())
				  return true;
		  }
		  return false;
	  }

	  /**
	   * Always filters from list.all, so toggles and queries never stack on an earlier result.
	   */
	  private void filterKeys() {
		  lastSearch = search.method_924();
		  String q = lastSearch.toLowerCase();
		  list.method_1063(-list.method_6708()); //Scroll to top
		  // Headers are kept only when searching by category with no sort and no toggle; a sort
		  // therefore never sees a CategoryEntry, which the comparator's casts rely on.
		  boolean keepCategories = searchType == 2 && sort == 0 && display == 0;
		  List<class_1802.class_1803> out = new ArrayList<>();
		  for (class_1802.class_1803 e : list.all) {
			  if (e instanceof KeyList.KeyEntry) {
				  class_327 k = ((KeyList.KeyEntry)e).keyBinding;
				  // display 1 keeps only unbound keys and display 2 only conflicting ones.
				  if ((display == 1 && k.method_6623() != 0) || (display == 2 && !conflicts(k)))
					  continue;
				  // The text matched depends on searchType: translated name, key name, or
				  // translated category; an empty query matches everything because contains("") is
				  // true.
				  String hay = searchType == 0 ? class_1664.method_5934(k.method_6621()) : (searchType == 1 ? class_347.method_877(k.method_6623()) : class_1664.method_5934(k.method_6620()));
				  if (hay.toLowerCase().contains(q))
					  out.add(e);
			  } else if (keepCategories) out.add(e);
		  }
		  if (keepCategories) { // Remove categories without keys
			  List<class_1802.class_1803> pruned = new ArrayList<>();
			  for (int i = 0; i < out.size(); i++) {
				  // A header survives only when a key entry follows it, so [Cat A, Cat B, key]
				  // drops Cat A, and a header at the end is always dropped.
				  if (!(out.get(i) instanceof KeyList.CategoryEntry) || (i + 1 < out.size() && !(out.get(i + 1) instanceof KeyList.CategoryEntry)))
					  pruned.add(out.get(i));
			  }
			  out = pruned;
		  }
		  if (sort != 0) {
			  Collections.sort(out, new Comparator<class_1802.class_1803>() {
				public int compare(class_1802.class_1803 a, class_1802.class_1803 b) {
					String x = ((KeyList.KeyEntry)a).name;
					String y = ((KeyList.KeyEntry)b).name;
					// Sorting is by translated name, ignoring case; Collections.sort is stable, so
					// equal names keep their original order.
					return sort == 1 ? x.compareToIgnoreCase(y) : y.compareToIgnoreCase(x);
				}
			});
		  }
		  // Only the view is replaced; all stays untouched for the next filter.
		  list.shown = out;
	  }

	  @Override
	  public void method_1035() {
		  super.method_1035();
		  list.method_9529();
	  }

	  @Override
	  protected void method_1027(class_356 button) { // actionPerformed
		  if (button.field_1054 < 100 && button instanceof class_395) {
			  opts.method_870(((class_395)button).method_1088(), 1);
			  button.field_1053 = opts.method_878(class_347.class_350.method_880(button.field_1054));
		  } else if (button.field_1054 == 1001) {
			  field_1229.method_2928(parentScreen);
		  } else if (button.field_1054 == 1002) {
			  // The first click only arms the reset and relabels the button; the second performs
			  // it.
			  if (!confirmingReset) {
				  confirmingReset = true;
				  button.field_1053 = "Confirm Reset";
				  return;
			  } else {
				  confirmingReset = false;
				  button.field_1053 = class_1664.method_5934("controls.resetAll");
				  // Restores each binding's method_6622 value, the same value method_1025 compares
				  // against to detect changes.
				  for (class_327 k : field_1229.field_3823.field_945) {
					  k.method_6617(k.method_6622());
				  }
				  class_327.method_840(); //resetKeyBindingArrayAndHash()
			  }
		  } else if (button.field_1054 == 1003) {
			  // Both visibility toggles share display, so turning one on turns the other off: with
			  // display 2, pressing Show None gives 1.
			  display = display == 1 ? 0 : 1;
			  refreshLabels();
			  filterKeys();
		  } else if (button.field_1054 == 1004) {
			  display = display == 2 ? 0 : 2;
			  refreshLabels();
			  filterKeys();
		  } else if (button.field_1054 == 1005) {
			  // Cycles 0, 1, 2, 0, matching the three labels in refreshLabels.
			  searchType = (searchType + 1) % 3;
			  refreshLabels();
			  filterKeys();
		  } else if (button.field_1054 == 1008) {
			  sort = (sort + 1) % 3;
			  refreshLabels();
			  filterKeys();
		  }
	  }

	  @Override
	  protected void method_1026(int mx, int my, int b) {
		  if (selected != null) {
			  opts.method_6655(selected, -100 + b);
			  selected = null;
			  class_327.method_840(); //resetKeyBindingArrayAndHash()
			  search.method_927(false); //Disables search text field
		  } else if (b != 0 || !list.method_6696(mx, my, b)) {
			  for (int i = 0; i < field_1232.size(); ++i) {
				  class_356 b2 = field_1232.get(i);
				  if (b == 0 && b2.method_894(field_1229, mx, my)) { //mousePressed
					  b2.method_6687(field_1229.method_6630()); //playPressSound()
					  method_1027(b2);  //actionPerformed
				  }
			  }
		  }

		  search.method_920(mx, my, b); //mouseClicked
		  // A right click on the focused field clears it, and the next tick sees the change and
		  // refilters.
		  if (search.method_944() && b == 1) { //isFocused
			  search.method_922(""); //Set the text content to the given String
		  }
	  }

	  @Override
	  protected void method_1032(int mx, int my, int b) {
		  // Mirrors method_1026: the list gets left releases first.
		  if (b != 0 || !list.method_6698(mx, my, b)) {
			  for (int i = 0; i < field_1232.size(); ++i) {
				  field_1232.get(i).method_890(mx, my); //mouseReleased
			  }
		  }
	  }

	  @Override
	  protected void method_1024(char c, int code) {
		  if (selected != null) {
			  // While a binding waits, code 1 unbinds it (0), other codes bind directly, and a
			  // code of 0 with a character stores c + 256, so 'a' (97) becomes 353.
			  if (code == 1) {
				  opts.method_6655(selected, 0);
			  } else if (code != 0) {
				  opts.method_6655(selected, code);
			  } else if (c > 0) {
				  opts.method_6655(selected, c + 256);
			  }
			  selected = null;
			  time = class_1600.method_2912();
			  class_327.method_840(); //resetKeyBindingArrayAndHash()
		  }
		  else if (search.method_944()) { // isFocused
			  // When neither a binding waits nor the field is focused, code 1 leaves the screen.
			  if (code == 1) {
				  search.method_927(false); //Disables search text field
			  } else {
				  search.method_917(c, code);
			  }
		  }
		  else if (code == 1) {
			  field_1229.method_2928(null); //return to game
		  }
	  }

	  @Override
	  public void method_1025(int mouseX, int mouseY, float partialTicks) {
		  method_1043();
		  list.method_1053(mouseX, mouseY, partialTicks);
		  method_990(field_1234, screenTitle, field_1230 / 2, 8, 0xffffff);
		  // Reset All is enabled only while some binding differs from its default; otherwise an
		  // armed confirmation is dropped and the label restored.
		  boolean changed = false;
		  for (class_327 k : opts.field_945) {
			  if (k.method_6623() != k.method_6622()) { // Was changed
				  changed = true;
				  break;
			  }
		  }
		  resetBtn.field_1055 = changed; //Toggle enabled
		  if (!changed) {
			  confirmingReset = false;
			  resetBtn.field_1053 = class_1664.method_5934("controls.resetAll");
		  }
		  search.method_937(); //draw
		  // Buttons are drawn after the list so they appear on top of it.
		  for (int i = 0; i < field_1232.size(); ++i) {
			  class_356 b = field_1232.get(i);
			  b.method_891(field_1229, mouseX, mouseY);
		  }
		  method_990(field_1234, "Search", field_1230 / 2 - 155 + 74, field_1231 - 65, 0xffffff);
	  }

	private class KeyList extends class_1802 {

		/**
		 * Filled once in the constructor; filterKeys only reads it.
		 */
		final List<class_1802.class_1803> all = new ArrayList<class_1802.class_1803>();
		/**
		 * Aliases all until filterKeys assigns a filtered copy.
		 */
		List<class_1802.class_1803> shown = all;
		/**
		 * Width of the widest translated name; KeyEntry offsets each name by it so the labels
		 * share one column.
		 */
		int maxLabel;

		KeyList(class_1600 mc) {
			super(mc, NewControlsScreen.this.field_1230 + 45, NewControlsScreen.this.field_1231, 63, NewControlsScreen.this.field_1231 - 80, 20);
			// Sorts a copy so the options array keeps its order; a header is added whenever the
			// category changes, so each category appears once only if this order keeps its
			// bindings adjacent.
			class_327[] keys = Arrays.copyOf(mc.field_3823.field_945, mc.field_3823.field_945.length);
			Arrays.sort(keys);
			String cat = null;
			for (class_327 k : keys) {
				String c = k.method_6620();
				if (!c.equals(cat)) {
					// New Category
					cat = c;
					all.add(new CategoryEntry(c));
				}
				int w = mc.field_3814.method_954(class_1664.method_5934(k.method_6621()));
				if (w > maxLabel) maxLabel = w;
				all.add(new KeyEntry(k));
			}
		}

		@Override
		protected int method_1050() {
			// Row count and rows come from shown, so filtering changes what is drawn and clicked
			// without touching all.
			return shown.size();
		}

		@Override
		public class_1802.class_1803 method_6697(int index) {
			return shown.get(index);
		}

		@Override
		protected int method_1069() {
			return super.method_1069() + 15 + 20;
		}

		@Override
		public int method_6706() {
			return super.method_6706() + 32;
		}

		class CategoryEntry implements class_1802.class_1803 {

			final String text;
			final int w;

			CategoryEntry(String key) {
				text = class_1664.method_5934(key);
				// Width is measured once so each draw can center the header on the screen.
				w = field_1241.field_3814.method_954(text);
			}

			public void method_6700(int index, int x, int y, int rowWidth, int rowHeight, int mx, int my, boolean hovered) {
				field_1241.field_3814.method_4247(text, NewControlsScreen.this.field_1230 / 2 - w / 2, y + rowHeight - field_1241.field_3814.field_1141 - 1, 0xffffff);
			}

			/**
			 * Headers never consume clicks, so method_1026 goes on to the buttons.
			 */
			public boolean method_6699(int index, int mx, int my, int button, int x, int y) {
				return false;
			}

			public void method_6701(int index, int mx, int my, int button, int x, int y) {
			}

			public void method_9473(int index, int x, int y) {
			}

		}

		class KeyEntry implements class_1802.class_1803
		{
			final class_327 keyBinding;
			final String name;
			final class_356 change;
			final class_356 reset;

			KeyEntry(class_327 k)
			{
				keyBinding = k;
				name = class_1664.method_5934(k.method_6621());
				// Both buttons start at position 0 and are moved to their row on every draw.
				change = new class_356(0, 0, 0, 95, 20, name);
				reset = new class_356(0, 0, 0, 50, 20, class_1664.method_5934("controls.reset"));
			}

			public void method_6700(int index, int x, int y, int rowWidth, int rowHeight, int mx, int my, boolean hovered)
			{
				boolean sel = selected == keyBinding;
				field_1241.field_3814.method_4247(name, x + 90 - maxLabel, y + rowHeight / 2 - field_1241.field_3814.field_1141 / 2, 0xffffff);
				reset.field_1051 = x + 210;
				reset.field_1052 = y;
				// Reset is enabled only when the binding differs from its default.
				reset.field_1055 = keyBinding.method_6623() != keyBinding.method_6622();
				reset.method_891(field_1241, mx, my);
				change.field_1051 = x + 105;
				change.field_1052 = y;
				
				change.field_1053 = class_347.method_877(keyBinding.method_6623());
				// The selected binding is framed with markers; otherwise a conflicting one gets a
				// color prefix.
				if (sel)
					change.field_1053 = class_1442.field_5498 + "> " + class_1442.field_5497 + change.field_1053 + class_1442.field_5498 + " <";
				else if (conflicts(keyBinding))
					change.field_1053 = class_1442.field_5495 + change.field_1053;
				change.method_891(field_1241, mx, my);
			}

			public boolean method_6699(int index, int mx, int my, int button, int x, int y)
			{
				// Returning true stops method_1026 from also testing the screen buttons; the
				// change button arms selected, while reset writes the default back through opts.
				if (change.method_894(field_1241, mx, my)) { //mousePressed()
					selected = keyBinding;
					return true;
				} else if (reset.method_894(field_1241, mx, my)) {
					opts.method_6655(keyBinding, keyBinding.method_6622());
					class_327.method_840(); //resetKeyBindingArrayAndHash()
					return true;
				}
				return false;
			}

			public void method_6701(int index, int mx, int my, int button, int x, int y)
			{
				change.method_890(mx, my); //mouseReleased()
				reset.method_890(mx, my); //mouseReleased()
			}

			public void method_9473(int index, int x, int y) {}
		}
	}
}
