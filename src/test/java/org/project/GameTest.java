/*
 * Plays whole sessions through Game.start with scripted standard input. Test-side locations fix
 * which enemies come; once their queue is spent they send a Dragon, whose win over the hero ends
 * the session at end of input.
 */
package org.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.KeyType;
import org.project.location.Location;

class GameTest {

    private static final String NL = System.lineSeparator();

    /** Runs one session on the given input and returns its output without colour codes. */
    private static String play(String input, List<Location> locations) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
            new Game(locations).start();
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return buffer.toString(StandardCharsets.UTF_8).replaceAll("\u001B\\[[0-9;]*m", "");
    }

    /** One location that spawns the given enemies in order, then only Dragons. */
    private static List<Location> arena(Enemy... enemies) {
        Deque<Enemy> queue = new ArrayDeque<>(List.of(enemies));
        return List.of(new Location("Arena") {
            @Override
            public Enemy spawnEnemy() {
                return queue.isEmpty() ? new Dragon() : queue.poll();
            }
        });
    }

    /** A one-HP enemy worth 60 XP and about 50 coins that always drops its key. */
    private static Enemy loot(String name, KeyType key) {
        return new Enemy(name, 1, 0, 60, 50, key, 100) { };
    }

    private static int count(String text, String part) {
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    @Test
    void sessionStartsWithDefaultNameAndEndsInDefeat() {
        String out = play(NL + "7" + NL + "x" + NL + "1" + NL, arena());

        assertTrue(out.contains("=== JAVA KNIGHT ==="));
        assertEquals(2, count(out, "Please enter a number between 1 and 3."));
        assertTrue(out.contains("Welcome, Hero the Knight!"));
        assertTrue(out.contains("You arrive at Arena. A wild Dragon appears!"));
        assertTrue(out.contains("Keys: [???] [???] [???]"));
        assertTrue(out.contains("GAME OVER"));
    }

    @Test
    void playerTurnStunsAndRepromptsWithoutUsingTheTurn() {
        // Two Shield Bashes, then a third without the Mana and an empty inventory, both re-prompting.
        String out = play(lines("Sir", "1", "1", "5", "5", "5", "6", "1"), arena());

        assertEquals(2, count(out, "Dragon is stunned and skips its turn!"));
        assertEquals(1, count(out, "Not enough Mana! Pick another action."));
        assertEquals(1, count(out, "Your inventory is empty!"));
        // The stun lasts one turn: the light attack draws the first fire, 50 - 26.
        assertTrue(out.contains("Sir has 24/50 HP remaining."));
        assertEquals(4, count(out, "Your Turn:"));
        assertTrue(out.contains("GAME OVER"));
    }

    @Test
    void wizardBlastHealsAndAssassinVanishDodgesThenCrits() {
        String wizard = play(lines("Mage", "2", "1", "1", "5"), arena());
        assertTrue(wizard.contains("restores 16 HP to Mage (55/65)."));

        String assassin = play(lines("Shade", "3", "1", "5", "1"), arena());
        assertTrue(assassin.contains("Shade was invisible and dodged the attack completely!"));
        assertTrue(assassin.contains("Critical hit from the shadows!" + NL + "Dragon took 24 damage!"));
        assertTrue(assassin.contains("Shade has 19/45 HP remaining."));
    }

    @Test
    void itemsBoughtAreUsedFromTheInventoryAndZeroCancels() {
        // Win coins from an Imp, buy both consumables, then face the Dragon with them.
        String out = play(lines("Sir", "1", "1", "1", "3", "1", "2", "5", "1",
                "6", "0", "6", "2", "6", "1"), arena(loot("Imp", null)));

        assertEquals(1, count(out, "drinks a Mana Potion"));
        assertEquals(1, count(out, "drinks a Health Flask"));
        assertEquals(3, count(out, "Choose an item to use (0 to cancel):"));
        // Listed twice, before the cancel and before its use, then gone.
        assertEquals(2, count(out, "2. Mana Potion" + NL));
        assertEquals(3, count(out, "1. Health Flask" + NL));
        // One turn for the Imp; against the Dragon the cancel and the potion share one turn, then
        // the flask and two light attacks take one each.
        assertEquals(5, count(out, "Your Turn:"));
    }

    @Test
    void winsPayXpCoinsAndKeysOnceAndTheCastleNeedsAllThree() {
        String out = play(lines("Sir", "1", "4", "1", "1", "1", "1", "1", "1", "1", "1", "4"),
                arena(loot("Goblin", KeyType.GOBLIN), loot("Goblin", KeyType.GOBLIN),
                        loot("Skeleton", KeyType.SKELETON), loot("Vampire", KeyType.VAMPIRE)));

        assertEquals(1, count(out, "Please enter a number between 1 and 3."));
        assertTrue(out.contains("Gained 60 XP! (60/50)"));
        assertTrue(out.contains("LEVEL UP! Sir is now level 2!"));
        assertTrue(Pattern.compile("Found (4[6-9]|5[0-4]) coins \\(total: \\d+\\)\\.").matcher(out).find());
        assertEquals(1, count(out, "The Goblin dropped the Goblin Key!"));
        assertTrue(out.contains("The Skeleton dropped the Skeleton Key!"));
        assertTrue(out.contains("Keys: [Goblin Key] [Skeleton Key] [Vampire Key]"));
        assertEquals(1, count(out, "4. Go to the Castle to face the Dragon"));
        assertTrue(out.contains("The ground trembles as the Dragon awakens"));
        assertTrue(out.endsWith("Darkness consumes Javanest..." + NL));
    }

    @Test
    void locationsSpawnFreshRegularEnemiesAndMovingOnDrawsAgain() {
        Location woods = new Location("Whispering Woods");
        Set<Enemy> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        for (int i = 0; i < 300; i++) {
            assertTrue(seen.add(woods.spawnEnemy()));
        }
        assertEquals(Set.of("Goblin", "Skeleton", "Vampire"),
                seen.stream().map(Enemy::getName).collect(Collectors.toSet()));

        // Main's five places, spawning for real until the hero has moved on twice.
        AtomicInteger spawns = new AtomicInteger();
        List<Location> world = new ArrayList<>();
        for (String name : List.of("Whispering Woods", "Forgotten Crypt", "Bleak Marsh",
                "Ruined Village", "Frostpeak Pass")) {
            world.add(new Location(name) {
                @Override
                public Enemy spawnEnemy() {
                    return spawns.incrementAndGet() <= 2 ? super.spawnEnemy() : new Dragon();
                }
            });
        }
        String out = play(lines("Sir", "1", "2", "2"), world);

        assertEquals(2, count(out, "You slip away to find another path..."));
        Matcher arrival = Pattern.compile("You arrive at (Whispering Woods|Forgotten Crypt|Bleak Marsh"
                + "|Ruined Village|Frostpeak Pass)\\. A wild (\\w+) appears!").matcher(out);
        List<String> enemies = new ArrayList<>();
        while (arrival.find()) {
            enemies.add(arrival.group(2));
        }
        assertEquals(3, enemies.size());
        assertTrue(Set.of("Goblin", "Skeleton", "Vampire").containsAll(enemies.subList(0, 2)));
    }

    private static String lines(String... answers) {
        return String.join(NL, answers) + NL;
    }
}
