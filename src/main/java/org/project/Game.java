/*
 * Runs one console game session: start prints the prologue, builds the player from the chosen
 * class, then enters the exploration loop. The order matters because the loop and every combat
 * method read the player field that class choice sets. Each exploration round draws a random
 * location and its enemy, then loops on a menu until the player fights, moves on, or takes the
 * castle option that appears once all keys are held. Combat alternates player and enemy turns
 * until one side dies. Wins pay XP, coins and maybe a key, while a loss or the castle fight clears
 * the shared running flag that stops both loops.
 */
package org.project;

import java.util.List;
import java.util.Scanner;

import org.project.entity.enemies.Dragon;
import org.project.entity.enemies.Enemy;
import org.project.entity.enemies.KeyType;
import org.project.entity.players.Assassin;
import org.project.entity.players.Knight;
import org.project.entity.players.Player;
import org.project.entity.players.Wizard;
import org.project.item.consumables.Consumable;
import org.project.location.Location;
import org.project.util.ConsoleColors;
import org.project.util.Dice;

/**
 * Orchestrates the whole adventure: prologue, character creation, the
 * exploration loop, combat, key drops, the merchant and the final
 * dragon confrontation.
 */
public class Game {

    /**
     * The single console reader for the whole game; it is handed to the merchant too, so both read
     * from the same stream of lines.
     */
    private final Scanner scanner = new Scanner(System.in);
    private final List<Location> locations;
    /**
     * Created once and reused for every merchant visit.
     */
    private final Merchant merchant = new Merchant(scanner);

    /**
     * Null until chooseClass runs; every later method dereferences it.
     */
    private Player player;
    /**
     * Cleared by gameOver and castleFight; both exploration loops check it, so clearing it ends
     * the session.
     */
    private boolean running = true;

    public Game(List<Location> locations) {
        this.locations = locations;
    }

    /**
     * The three steps must run in this order, because the exploration loop needs the player that
     * chooseClass creates.
     */
    public void start() {
        printPrologue();
        chooseClass();
        explorationLoop();
    }

    // ------------------------------------------------------------------
    // Opening scene
    // ------------------------------------------------------------------

    private void printPrologue() {
        System.out.println(ConsoleColors.bold(ConsoleColors.cyan(
                "\n=== JAVA KNIGHT ===")));
        System.out.println(ConsoleColors.cyan(
                "For centuries, the land of Javanest lived in peace, until a magical Dragon\n"
              + "plunged it into darkness, cursing its people into monsters. It split the three\n"
              + "keys to its lair among them. Collect all three keys, grow strong, and slay the\n"
              + "Dragon to break the curse!\n"));
    }

    // ------------------------------------------------------------------
    // Character creation
    // ------------------------------------------------------------------

    private void chooseClass() {
        System.out.print("Name your hero: ");
        // At end of input, or for a blank line, the hero is named Hero.
        String name = scanner.hasNextLine() ? scanner.nextLine().trim() : "Hero";
        if (name.isEmpty()) {
            name = "Hero";
        }

        System.out.println("\nChoose your class:");
        System.out.println("1. " + ConsoleColors.cyan("Knight")
                + "  \u2694\uFE0F  Highest base damage, sturdy armor. Special: Shield Bash (stun).");
        System.out.println("2. " + ConsoleColors.purple("Wizard")
                + "  \uD83E\uDDD9  Highest HP. Special: Arcane Blast (damage + self-heal).");
        System.out.println("3. " + ConsoleColors.yellow("Assassin")
                + " \uD83D\uDDE1\uFE0F  Highest mana. Special: Vanish (dodge + guaranteed crit).");

        int choice = readChoice(1, 3);
        // readChoice only returns 1 to 3 here, so default covers exactly choice 3, the Assassin.
        player = switch (choice) {
            case 1 -> new Knight(name);
            case 2 -> new Wizard(name);
            default -> new Assassin(name);
        };
        System.out.println(ConsoleColors.green("\nWelcome, " + player.getName()
                + " the " + player.getClassName() + "!"));
    }

    // ------------------------------------------------------------------
    // Exploration
    // ------------------------------------------------------------------

    private void explorationLoop() {
        while (running && player.isAlive()) {
            // A new location is drawn for each encounter, so the same one may come up twice in a
            // row.
            Location location = locations.get(Dice.between(0, locations.size() - 1));
            Enemy enemy = location.spawnEnemy();

            System.out.println(ConsoleColors.bold("\n\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"));
            System.out.println("You arrive at " + ConsoleColors.cyan(location.getName())
                    + ". A wild " + ConsoleColors.red(enemy.getName()) + " appears!");
            printKeyProgress();

            boolean encounterOngoing = true;
            // A merchant visit keeps this loop going, so after shopping the same enemy is still
            // waiting; fighting or moving away ends the encounter.
            while (encounterOngoing && running && player.isAlive()) {
                System.out.println("\nWhat will you do?");
                System.out.println("1. Fight the " + enemy.getName());
                System.out.println("2. Move to another location");
                System.out.println("3. Visit the Merchant");
                if (player.hasAllKeys()) {
                    System.out.println("4. " + ConsoleColors.bold("Go to the Castle to face the Dragon \uD83D\uDC09"));
                }
                // The castle option is only accepted once all keys are held; otherwise 4 is out of
                // range and readChoice re-prompts.
                int max = player.hasAllKeys() ? 4 : 3;
                int choice = readChoice(1, max);

                switch (choice) {
                    case 1 -> {
                        boolean won = combat(enemy);
                        if (!won) {
                            gameOver();
                            return;
                        }
                        afterVictory(enemy);
                        encounterOngoing = false;
                    }
                    case 2 -> {
                        System.out.println("You slip away to find another path...");
                        encounterOngoing = false;
                    }
                    case 3 -> merchant.visit(player);
                    case 4 -> {
                        // castleFight clears running on both outcomes, so the loop is left
                        // directly.
                        castleFight();
                        return;
                    }
                    default -> { /* unreachable */ }
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // Combat
    // ------------------------------------------------------------------

    /** @return true if the player survived. */
    private boolean combat(Enemy enemy) {
        System.out.println(ConsoleColors.bold("\nYou chose to FIGHT!"));
        // The player always acts first in a round, and the enemy only strikes back if it survived
        // that action, so a killing blow ends the fight before the enemy's turn.
        while (player.isAlive() && enemy.isAlive()) {
            printCombatStatus(enemy);
            playerTurn(enemy);
            if (enemy.isAlive()) {
                enemyTurn(enemy);
            }
        }
        // The loop only ends when one side is dead, so true means the enemy died.
        return player.isAlive();
    }

    private void printCombatStatus(Enemy enemy) {
        System.out.println();
        System.out.println(ConsoleColors.green(
                "[" + player.getName() + " (" + player.getClassName() + ") - "
                + player.getHp() + "/" + player.getMaxHP() + " HP | "
                + player.getMp() + "/" + player.getMaxMP() + " Mana]"
                + "  Lv." + player.getLevel()));
        System.out.println(ConsoleColors.red(
                "[" + enemy.getName() + " - " + enemy.getHp() + "/" + enemy.getMaxHP() + " HP]"));
        System.out.println("---");
    }

    private void playerTurn(Enemy enemy) {
        System.out.println(ConsoleColors.bold("\nYour Turn:"));
        // The costs shown are Player's constants, the same ones the requireMana checks below use.
        System.out.println("1. Light Attack | 2. Heavy Attack " + ConsoleColors.blue("(-" + Player.HEAVY_COST + " Mana)")
                + " | 3. Defend " + ConsoleColors.blue("(-" + Player.DEFEND_COST + " Mana)")
                + " | 4. Heal " + ConsoleColors.blue("(-" + Player.HEAL_COST + " Mana)")
                + " | 5. " + player.getSpecialName() + " " + ConsoleColors.blue("(-" + Player.SPECIAL_COST + " Mana)")
                + " | 6. Use Item");

        // Repeats until an action actually uses the turn: an unaffordable move, an empty inventory
        // or a cancelled item pick yields false and the menu is read again.
        while (true) {
            int choice = readChoice(1, 6);
            boolean acted = switch (choice) {
                // A light attack has no mana check, so it always uses the turn.
                case 1 -> { player.lightAttack(enemy); yield true; }
                case 2 -> { boolean ok = requireMana(Player.HEAVY_COST); if (ok) player.heavyAttack(enemy); yield ok; }
                case 3 -> { boolean ok = requireMana(Player.DEFEND_COST); if (ok) player.defend(); yield ok; }
                case 4 -> { boolean ok = requireMana(Player.HEAL_COST); if (ok) player.healAction(); yield ok; }
                case 5 -> { boolean ok = requireMana(Player.SPECIAL_COST); if (ok) player.specialAbility(enemy); yield ok; }
                case 6 -> useItemMenu();
                default -> false;
            };
            if (acted) {
                return;
            }
        }
    }

    /**
     * Only checks affordability through canAfford; it spends nothing itself.
     */
    private boolean requireMana(int cost) {
        if (player.canAfford(cost)) {
            return true;
        }
        System.out.println(ConsoleColors.blue("Not enough Mana! Pick another action."));
        return false;
    }

    private boolean useItemMenu() {
        List<Consumable> inv = player.getInventory();
        if (inv.isEmpty()) {
            System.out.println("Your inventory is empty!");
            return false;
        }
        System.out.println("Choose an item to use (0 to cancel):");
        // Items are listed from 1 so that 0 can mean cancel; choice 2 maps to inventory index 1.
        for (int i = 0; i < inv.size(); i++) {
            System.out.println((i + 1) + ". " + inv.get(i).getName());
        }
        // At end of input readChoice returns min, which here is 0, so the item pick is cancelled.
        int choice = readChoice(0, inv.size());
        if (choice == 0) {
            return false;
        }
        player.useConsumable(choice - 1);
        return true;
    }

    private void enemyTurn(Enemy enemy) {
        System.out.println(ConsoleColors.bold("\n" + enemy.getName() + "'s Turn:"));
        // A stun costs the enemy exactly one turn: it is cleared before returning, so the next
        // enemy turn attacks normally.
        if (enemy.isStunned()) {
            enemy.clearStun();
            System.out.println(ConsoleColors.yellow("\uD83D\uDE35 " + enemy.getName() + " is stunned and skips its turn!"));
            return;
        }
        enemy.attack(player);
    }

    // ------------------------------------------------------------------
    // After a fight
    // ------------------------------------------------------------------

    private void afterVictory(Enemy enemy) {
        System.out.println(ConsoleColors.bold(ConsoleColors.green(
                "\n\uD83C\uDFC6 The " + enemy.getName() + " is defeated!")));
        player.gainXP(enemy.getXpReward());

        // Coins: the reward is the mean, with a bit of variance.
        int coins = Math.max(0,
                Dice.between(enemy.getCoinReward() - 4, enemy.getCoinReward() + 4));
        player.addCoins(coins);
        System.out.println(ConsoleColors.yellow("\uD83D\uDCB0 Found " + coins
                + " coins (total: " + player.getCoins() + ")."));

        // The key roll comes before the restore, and the restore runs after every won regular
        // fight.
        tryKeyDrop(enemy);
        player.restoreAfterBattle();
        System.out.println(ConsoleColors.green(
                "You catch your breath \u2014 HP and Mana fully restored."));
    }

    private void tryKeyDrop(Enemy enemy) {
        KeyType key = enemy.getKeyType();
        // No roll for an enemy without a key type or for a key the player already holds, so a key
        // is never awarded twice.
        if (key == null || player.hasKey(key)) {
            return;
        }
        // Each enemy supplies its own drop chance.
        if (Dice.chance(enemy.getKeyDropChance())) {
            player.addKey(key);
            System.out.println(ConsoleColors.bold(ConsoleColors.purple(
                    "\uD83D\uDDDD\uFE0F  The " + enemy.getName() + " dropped the " + key.getDisplayName() + "!")));
            printKeyProgress();
        }
    }

    private void printKeyProgress() {
        StringBuilder sb = new StringBuilder("Keys: ");
        // Walks every key type in declaration order, showing held keys by name and the rest as
        // [???].
        for (KeyType key : KeyType.values()) {
            sb.append(player.hasKey(key)
                    ? ConsoleColors.green("[" + key.getDisplayName() + "] ")
                    : ConsoleColors.red("[???] "));
        }
        // trim drops the space left after the last key.
        System.out.println(sb.toString().trim());
    }

    // ------------------------------------------------------------------
    // Finale
    // ------------------------------------------------------------------

    private void castleFight() {
        System.out.println(ConsoleColors.bold(ConsoleColors.red(
                "\nYou march to the Castle. The ground trembles as the Dragon awakens...\n")));
        // A fresh Dragon is built for each castle visit, separate from the location enemy pool.
        Dragon dragon = new Dragon();
        boolean won = combat(dragon);
        if (won) {
            System.out.println(ConsoleColors.bold(ConsoleColors.green(
                    "\n\uD83C\uDF89 VICTORY! The Dragon falls, the curse breaks, and peace returns to Javanest!")));
            System.out.println(ConsoleColors.green("You are the Java Knight. \uD83D\uDEE1\uFE0F"));
        } else {
            gameOver();
        }
        // Set after both outcomes so the outer exploration loop stops; on a loss gameOver has
        // already set it.
        running = false;
    }

    private void gameOver() {
        System.out.println(ConsoleColors.bold(ConsoleColors.red(
                "\n\uD83D\uDC80 GAME OVER \u2014 " + player.getName()
                + " has fallen. Darkness consumes Javanest...")));
        running = false;
    }

    // ------------------------------------------------------------------
    // Input
    // ------------------------------------------------------------------

    /** Reads a validated integer in [min, max]. */
    private int readChoice(int min, int max) {
        while (true) {
            System.out.print(ConsoleColors.bold("> "));
            // Without reading, this returns the lowest option: Knight in class choice, fight in
            // the exploration menu, light attack in combat and cancel in the item menu.
            if (!scanner.hasNextLine()) {
                return min; // EOF safety net: auto-pick the first option.
            }
            String line = scanner.nextLine().trim();
            try {
                // Non-numbers and out-of-range numbers both fall through to the same re-prompt
                // message.
                int value = Integer.parseInt(line);
                if (value >= min && value <= max) {
                    return value;
                }
            } catch (NumberFormatException ignored) {
                // fall through and re-prompt
            }
            System.out.println("Please enter a number between " + min + " and " + max + ".");
        }
    }
}
