/*
 * Checks the mod's controls screen by feeding scripted input lines to the game loop and matching
 * the strings drawn in each frame. frames runs one session and splits its output, last keeps the
 * final frame, rows picks out the white list rows and has asserts substrings. Each session gets a
 * new class loader from Launch.start, so no binding carries over between tests. Frame 0 is drawn
 * before any input, so frame n follows input line n.
 */
package net.dorvivex;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import loader.Launch;
import org.junit.Test;

/** Drives the stand-in game loop through the loader stand-in, so the mixin is applied, and reads the frames it prints. */
public class NewControlsScreenTest {
	/**
	 * Points on the 427 by 240 screen; a click given without a button number presses and then
	 * releases mouse button 0 there.
	 */
	static final String SEARCH = "click 100 195", DONE = "click 300 220", RESET_ALL = "click 100 220", CONFLICTS = "click 250 195",
		NONE = "click 320 195", SEARCH_TYPE = "click 250 170", SORT = "click 320 170", ATTACK = "click 250 95", MOD = "net.dorvivex.NewControlsScreen";

	/** The first frame, then one after each input line, each headed by the open screen. */
	static List<String> frames(String... input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Launch.start().loadClass("net.minecraft.client.main.Main").getMethod("run", BufferedReader.class, PrintStream.class)
			.invoke(null, new BufferedReader(new StringReader(String.join("\n", input))), new PrintStream(out, true, "UTF-8"));
		// substring(3) drops the first "== " header mark; splitting at each later line that starts
		// with "== " leaves one frame per print, headed by the open screen's name.
		return asList(out.toString("UTF-8").substring(3).split("(?m)^== "));
	}

	static String last(String... input) throws Exception {
		List<String> frames = frames(input);
		return frames.get(frames.size() - 1);
	}

	/** The list's rows as drawn, top to bottom: category headers and key names. */
	static List<String> rows(String frame) {
		List<String> rows = new ArrayList<>();
		// List rows and category headers are drawn white and key labels #e0e0e0, so only the
		// list's own rows match.
		for (Matcher m = Pattern.compile("#ffffff (key\\.\\S+)").matcher(frame); m.find();) rows.add(m.group(1));
		return rows;
	}

	static void has(String frame, String... drawn) {
		for (String d : drawn) assertTrue(d + " in\n" + frame, frame.contains(d));
	}

	@Test
	public void theGamesControlsScreenOpensTheModsScreenWithItsParent() throws Exception {
		List<String> headers = new ArrayList<>();
		// The second open takes the first mod screen as its parent, so the first Done returns to
		// that screen and the second Done to class_388.
		for (String f : frames("open", DONE, DONE, "key ESCAPE", "open")) headers.add(f.split("\n")[0]);
		assertEquals(asList(MOD, MOD, MOD, "net.minecraft.class_388", "no screen open", MOD), headers);
	}

	@Test
	public void listsEveryBindingUnderItsCategory() throws Exception {
		LinkedHashSet<String> seen = new LinkedHashSet<>();
		// The ordered set keeps each scrolled-in row once, in first-seen order; keys come back
		// untranslated, so they sort alphabetically by key string.
		for (String f : frames("scroll -4", "scroll -4", "scroll -4", "scroll -4", "scroll -4", "scroll -4", "scroll -4", "scroll -4")) seen.addAll(rows(f));
		assertEquals(asList("key.categories.gameplay", "key.attack", "key.pickItem", "key.use", "key.categories.inventory", "key.drop",
			"key.inventory", "key.categories.misc", "key.screenshot", "key.smoothCamera", "key.togglePerspective", "key.categories.movement",
			"key.back", "key.forward", "key.jump", "key.left", "key.right", "key.sneak", "key.categories.multiplayer", "key.chat",
			"key.playerlist"), new ArrayList<>(seen));
		// The number ends the "x,y" prefix: attack's name is drawn at y 91 and its key label at y
		// 93.
		has(last(), "91 #ffffff key.attack", "93 #e0e0e0 Button 1", "controls.title", "Invert Mouse: OFF", "Sensitivity: 100%",
			"Touchscreen Mode: OFF", "gui.done", "controls.resetAll", "Show Conflicts", "Show None", "Search: Name", "Sort: None");
	}

	@Test
	public void searchesByNameKeyOrCategoryKeepingOnlyHeadersWithKeys() throws Exception {
		assertEquals(asList("key.jump"), rows(last(SEARCH, "type jump")));
		// Searching by key name: jump's key shows as SPACE.
		assertEquals(asList("key.jump"), rows(last(SEARCH_TYPE, SEARCH, "type space")));
		String category = last(SEARCH_TYPE, SEARCH_TYPE, SEARCH, "type multi");
		assertEquals(asList("key.categories.multiplayer", "key.chat", "key.playerlist"), rows(category));
		has(category, "Search: Category");
		// A right click on the search field empties it, leaving only the cursor, and the full list
		// returns.
		has(last(SEARCH, "type jump", "click 100 195 1"), "#e0e0e0 _\n", "key.attack");
		has(last(SEARCH, "type jump", "key ESCAPE"), MOD, "#e0e0e0 jump\n");
	}

	@Test
	public void showNoneListsOnlyUnboundKeys() throws Exception {
		List<String> f = frames(NONE, "resize", NONE);
		assertEquals(asList("key.smoothCamera"), rows(f.get(1)));
		assertEquals(asList("key.smoothCamera"), rows(f.get(2)));
		has(f.get(2), "Show All");
		has(f.get(3), "Show None", "key.attack");
	}

	@Test
	public void showConflictsListsKeysSharingACodeInRed() throws Exception {
		// After scroll -5, the click at y 75 hits pickItem's key button; pressing SPACE gives it
		// jump's code, so both keys are listed with red labels.
		String f = last("scroll -5", "click 250 75", "key SPACE", CONFLICTS);
		assertEquals(asList("key.pickItem", "key.jump"), rows(f));
		has(f, "73 #e0e0e0 \u00a7cSPACE", "93 #e0e0e0 \u00a7cSPACE", "Show All");
	}

	@Test
	public void unboundKeysAndAKeyAloneAreNoConflict() throws Exception {
		// Escape unbinds attack to code 0, which smoothCamera also has, yet no key is listed.
		assertEquals(asList(), rows(last(ATTACK, "key ESCAPE", CONFLICTS)));
	}

	@Test
	public void sortCyclesNoneAToZAndZToA() throws Exception {
		List<String> f = frames(SORT, SORT, SORT);
		assertEquals(asList("key.attack", "key.back", "key.chat", "key.drop", "key.forward"), rows(f.get(1)));
		assertEquals(asList("key.use", "key.togglePerspective", "key.sneak", "key.smoothCamera", "key.screenshot"), rows(f.get(2)));
		has(f.get(3), "Sort: None");
	}

	@Test
	public void rebindsToAKeyNoneAMouseButtonOrACharacter() throws Exception {
		// Odd frames await a key. W is forward's key, so it shows red. Escape unbinds. Mouse
		// button 1 gives code -99, shown as Button 2, which is key.use's code. The character a
		// shows as A with no red mark.
		List<String> f = frames(ATTACK, "key W", ATTACK, "key ESCAPE", ATTACK, "click 10 10 1", ATTACK, "key NONE a");
		has(f.get(1), "93 #e0e0e0 \u00a7f> \u00a7eButton 1\u00a7f <");
		has(f.get(2), "93 #e0e0e0 \u00a7cW");
		has(f.get(4), "93 #e0e0e0 NONE");
		has(f.get(6), "93 #e0e0e0 \u00a7cButton 2");
		has(f.get(8), "93 #e0e0e0 A\n");
	}

	@Test
	public void resetRestoresOneKeyAndIsInactiveOnItsDefault() throws Exception {
		List<String> f = frames(ATTACK, "key W", "click 340 95");
		has(f.get(2), "93 #e0e0e0 controls.reset");
		has(f.get(3), "93 #a0a0a0 controls.reset", "93 #e0e0e0 Button 1");
	}

	@Test
	public void resetKeysAsksForConfirmationThenRestoresAll() throws Exception {
		// Reset All starts grey, so its first click does nothing, and the click at 250 115 hits
		// pickItem's key button. The resize drops the pending confirmation, so only the last click
		// resets both keys.
		List<String> f = frames(RESET_ALL, ATTACK, "key W", "click 250 115", "key Q", RESET_ALL, "resize", RESET_ALL, RESET_ALL);
		has(f.get(1), "#a0a0a0 controls.resetAll");
		has(f.get(8), "#e0e0e0 Confirm Reset", "93 #e0e0e0 \u00a7cW", "113 #e0e0e0 \u00a7cQ");
		has(f.get(9), "#a0a0a0 controls.resetAll", "93 #e0e0e0 Button 1", "113 #e0e0e0 Button 3");
	}

	@Test
	public void optionButtonsFlipAndTheSliderSets() throws Exception {
		// The slider value is (mx - x - 4) / (width - 8), clamped to 0..1, so this click gives 0%.
		has(last("click 100 25", "click 100 50", "click 222 25"), "Invert Mouse: ON", "Touchscreen Mode: ON", "Sensitivity: 0%");
	}

	@Test
	public void doneReturnsToTheParentAndEscapeToTheGame() throws Exception {
		has(last(DONE), "net.minecraft.class_388\n");
		has(last("key ESCAPE"), "no screen open");
	}

	@Test
	public void theWheelScrollsAndANewFilterScrollsToTheTop() throws Exception {
		// A new sort scrolls back to the top, so attack, now the first row, is drawn at y 71.
		List<String> f = frames("scroll -4", SORT);
		assertEquals(asList("key.attack", "key.pickItem", "key.use", "key.categories.inventory", "key.drop", "key.inventory"), rows(f.get(1)));
		has(f.get(2), "71 #ffffff key.attack");
	}
}
