/*
 * Runs a shop loop that prints the wares, reads a numbered choice and repeats until the player
 * picks Leave. Each purchase charges through the player's spendCoins and hands over the goods only
 * when that call returns true. Consumables go to the inventory, the weapon replaces the equipped
 * one, and repair restores the current armor. Input comes from the Scanner passed in by the game,
 * so both share one stream.
 */
package org.project;

import java.util.Scanner;

import org.project.entity.players.Player;
import org.project.item.consumables.Consumable;
import org.project.item.consumables.Flask;
import org.project.item.consumables.ManaPotion;
import org.project.item.weapons.GreatAxe;
import org.project.item.weapons.Weapon;
import org.project.util.ConsoleColors;

/**
 * The shop the player can visit between encounters, selling consumables,
 * a weapon and armor repairs.
 */
public class Merchant {

    /**
     * Used both in the menu text and as the amount charged, so the two stay in step.
     */
    private static final int REPAIR_COST = 15;

    private final Scanner scanner;

    public Merchant(Scanner scanner) {
        this.scanner = scanner;
    }

    public void visit(Player player) {
        System.out.println(ConsoleColors.yellow("\n\uD83E\uDDD9 Merchant: \"Welcome, traveler. Coin buys survival out here.\""));
        boolean shopping = true;
        while (shopping) {
            System.out.println(ConsoleColors.bold("\n--- Merchant's Wares ---"));
            System.out.println("You have " + ConsoleColors.yellow(player.getCoins() + " coins") + ".");
            System.out.println("1. Health Flask (heals 25 HP) - 20 coins");
            System.out.println("2. Mana Potion (restores 20 Mana) - 20 coins");
            // These prices are fixed text; the axe is charged at GreatAxe's getPrice, not at the
            // printed figure.
            System.out.println("3. Great Axe (12 damage weapon) - 80 coins");
            System.out.println("4. Repair Armor - " + REPAIR_COST + " coins");
            System.out.println("5. Leave");

            int choice = readChoice(1, 5);
            switch (choice) {
                // A new item is built per selection, so each bought flask is a separate inventory
                // entry; if payment fails it is simply dropped.
                case 1 -> buyConsumable(player, new Flask(), 20);
                case 2 -> buyConsumable(player, new ManaPotion(), 20);
                case 3 -> buyWeapon(player, new GreatAxe());
                case 4 -> repairArmor(player);
                case 5 -> shopping = false;
                default -> { /* unreachable */ }
            }
        }
        System.out.println(ConsoleColors.yellow("\uD83E\uDDD9 Merchant: \"Safe travels, hero.\"\n"));
    }

    private void buyConsumable(Player player, Consumable item, int price) {
        if (player.spendCoins(price)) {
            player.addConsumable(item);
            System.out.println(ConsoleColors.green("Bought a " + item.getName()
                    + "! Added to your inventory."));
        } else {
            notEnough();
        }
    }

    private void buyWeapon(Player player, Weapon weapon) {
        if (player.spendCoins(weapon.getPrice())) {
            // Buying replaces whatever weapon was equipped.
            player.setWeapon(weapon);
            System.out.println(ConsoleColors.green("You equip the " + weapon.getName()
                    + " (" + weapon.getDamage() + " damage)!"));
        } else {
            notEnough();
        }
    }

    private void repairArmor(Player player) {
        if (player.spendCoins(REPAIR_COST)) {
            player.getArmor().repair();
            System.out.println(ConsoleColors.green("Your " + player.getArmor().getName()
                    + " is fully repaired."));
        } else {
            notEnough();
        }
    }

    private void notEnough() {
        System.out.println(ConsoleColors.red("Not enough coins!"));
    }

    private int readChoice(int min, int max) {
        while (true) {
            System.out.print("> ");
            if (!scanner.hasNextLine()) {
                // Unlike the game's reader, end of input returns max, which here is 5, so the shop
                // loop ends instead of buying anything.
                return max; // EOF safety net: auto-pick "leave".
            }
            String line = scanner.nextLine().trim();
            try {
                int value = Integer.parseInt(line);
                if (value >= min && value <= max) {
                    return value;
                }
            } catch (NumberFormatException ignored) {
            }
            System.out.println("Please enter a number between " + min + " and " + max + ".");
        }
    }
}
