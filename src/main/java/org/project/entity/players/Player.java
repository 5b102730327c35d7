/*
 * Holds a hero's stats, gear, progress, coins, keys and consumables, and carries out turn actions
 * against an Entity. Attack actions spend mana through spendMana and then go through dealDamage,
 * which applies any pending guaranteed crit and calls the target's takeDamage. Incoming hits pass
 * through takeDamage(int, boolean), which uses up the dodgeNext, defending and armor state set by
 * earlier actions, in that order. Subclasses supply the class name, the special name and
 * specialAbility, and reuse the protected flags and helpers.
 */
package org.project.entity.players;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.project.entity.Entity;
import org.project.entity.enemies.KeyType;
import org.project.item.armors.Armor;
import org.project.item.consumables.Consumable;
import org.project.item.weapons.Weapon;
import org.project.util.ConsoleColors;

public abstract class Player implements Entity, ICombatActions {

  /**
   * Mana cost of each action; the light attack is free, and subclass specials spend SPECIAL_COST.
   */
  public static final int HEAVY_COST = 8;
  public static final int DEFEND_COST = 6;
  public static final int HEAL_COST = 12;
  public static final int SPECIAL_COST = 15;

  protected String name;
  private int hp;
  private int maxHP;
  private int mp;
  private int maxMP;
  private int baseDamage;
  protected Weapon weapon;
  protected Armor armor;

  /**
   * Progress starts at level 1 with 50 XP needed to reach level 2; levelUp raises the threshold.
   */
  private int level = 1;
  private int xp = 0;
  private int xpToNext = 50;
  private int coins = 0;

  private final List<Consumable> inventory = new ArrayList<>();
  /**
   * An EnumSet holds each key type at most once, which hasAllKeys depends on.
   */
  private final Set<KeyType> keys = EnumSet.noneOf(KeyType.class);
  /**
   * One-shot flags: an action sets each one, and the first hit or strike that uses it clears it.
   */
  protected boolean defending = false;
  protected boolean dodgeNext = false;
  protected boolean guaranteedCrit = false;

  protected Player(String name, int maxHP, int maxMP, int baseDamage, Weapon weapon, Armor armor) {
    this.name = name;
    this.maxHP = maxHP;
    this.hp = maxHP;
    this.maxMP = maxMP;
    this.mp = maxMP;
    this.baseDamage = baseDamage;
    this.weapon = weapon;
    this.armor = armor;
  }

  public abstract String getClassName();
  public abstract String getSpecialName();

  /**
   * Recomputed on each call, so a new weapon from setWeapon or base damage gained on level-up
   * takes effect at once.
   */
  public int getAttackPower() {
    return baseDamage + weapon.getDamage();
  }

  // === ICombatActions ===

  @Override
  public void attack(Entity target) {
    // A plain attack through the Entity interface is the free light attack.
    lightAttack(target);
  }

  @Override
  public void lightAttack(Entity target) {
    System.out.println(ConsoleColors.cyan("⚔️ " + name + " (" + getClassName() + ") used Light Attack! (0 Mana)"));
    dealDamage(target, getAttackPower());
  }

  @Override
  public void heavyAttack(Entity target) {
    spendMana(HEAVY_COST);
    System.out.println(ConsoleColors.cyan("⚔️ " + name + " used Heavy Attack! " + manaTag(HEAVY_COST)));
    dealDamage(target, getAttackPower() * 2);
  }

  @Override
  public void defend() {
    spendMana(DEFEND_COST);
    defending = true;
    System.out.println(ConsoleColors.yellow("🛡️ " + name + " braces for the next hit! "
        + manaTag(DEFEND_COST)));
  }

  @Override
  public void healAction() {
    spendMana(HEAL_COST);
    // 40% of current max HP, truncated: 50 max HP gives 20, and heal caps the result at max HP.
    int amount = (int) (maxHP * 0.4);
    heal(amount);
    System.out.println(ConsoleColors.green("✨ " + name + " heals for " + amount + " HP! " + manaTag(HEAL_COST)));
    System.out.println(ConsoleColors.green(name + " now has " + hp + "/" + maxHP + " HP."));
  }

  protected void dealDamage(Entity target, int amount) {
    // A pending crit doubles only this one strike and is then cleared, so one Vanish boosts
    // exactly one hit, a special's included.
    if (guaranteedCrit) {
      amount *= 2;
      guaranteedCrit = false;
      System.out.println(ConsoleColors.purple("🌙 Critical hit from the shadows!"));
    }
    target.takeDamage(amount);
    System.out.println(ConsoleColors.red(target.getName() + " took " + amount + " damage!"));
    System.out.println(target.getName() + " has " + target.getHp() + "/" + target.getMaxHP() + " HP remaining.");
    // Shows the attacker's mana after any cost the calling action has already spent.
    System.out.println(ConsoleColors.blue(name + " Mana: " + mp + "/" + maxMP));
  }

  @Override
  public void takeDamage(int damage) {
    // Ordinary hits go through defend and armor; only the two-argument form can skip them.
    takeDamage(damage, false);
  }

  public void takeDamage(int damage, boolean ignoreDefenses) {
    // Dodge is checked first, so even a hit that ignores defenses is fully avoided, with no armor
    // wear and no defend charge used.
    if (dodgeNext) {
      dodgeNext = false;
      System.out.println(ConsoleColors.purple("💨 " + name + " was invisible and dodged the attack completely!"));
      return;
    }

    int incoming = damage;
    // A hit that ignores defenses leaves the defending flag set and causes no armor wear, so both
    // stay for a later hit.
    if (!ignoreDefenses) {
      if (defending) {
        defending = false;
        // Defend quarters the hit before armor, using integer division: a 20 hit becomes 5, and
        // armor with defense 2 leaves 3.
        incoming /= 4;
        System.out.println(ConsoleColors.yellow("🛡️ " + name + " blocks most of the blow!"));
      }
      incoming -= armor.getDefense();
      armor.absorbHit();
    }

    // Every hit that lands costs at least 1 HP, even when defend and armor bring it to zero or
    // below.
    if (incoming < 1) {
      incoming = 1;
    }

    hp -= incoming;
    if (hp < 0) {
      hp = 0;
    }

    System.out.println(ConsoleColors.red(name + " took " + incoming + " damage!"));
    System.out.println(name + " has " + hp + "/" + maxHP + " HP remaining.");
  }

  protected boolean spendMana(int cost) {
    // Leaves mp unchanged and returns false when mana is short.
    if (mp < cost) {
      return false; // caller should check canAfford() first
    }
    mp -= cost;
    return true;
  }

  public boolean canAfford(int cost) {
    return mp >= cost;
  }

  private String manaTag(int cost) {
    return ConsoleColors.blue("(-" + cost + " Mana)");
  }

  @Override
  public void heal(int health) {
    hp += health;
    if (hp > maxHP) {
      hp = maxHP;
    }
  }

  @Override
  public void fillMana(int mana) {
    mp += mana;
    if (mp > maxMP) {
      mp = maxMP;
    }
  }

  /**
   * Refills HP and mana to the current maxima, which level-ups may have raised.
   */
  public void restoreAfterBattle() {
    hp = maxHP;
    mp = maxMP;
  }

  // === XP and leveling ===

  public void gainXP(int amount) {
    xp += amount;
    System.out.println(ConsoleColors.purple("✨ Gained " + amount + " XP! (" + xp + "/" + xpToNext + ")"));
    // The loop allows several level-ups from one gain: from 0 XP at level 1, gaining 130 leaves 80
    // after reaching level 2 (next 75), then 5 at level 3 (next 112).
    while (xp >= xpToNext) {
      xp -= xpToNext;
      levelUp();
    }
  }

  private void levelUp() {
    level++;
    // The threshold grows by 1.5 and is truncated, so 75 becomes 112; each level-up also refills
    // HP and mana.
    xpToNext = (int) (xpToNext * 1.5);
    maxHP += 10;
    maxMP += 5;
    baseDamage += 2;
    hp = maxHP;
    mp = maxMP;
    System.out.println(ConsoleColors.bold(ConsoleColors.green("⬆️  LEVEL UP! " + name + " is now level " + level + "!")));
    System.out.println(ConsoleColors.green("   Max HP -> " + maxHP + " | Max Mana -> " + maxMP + " | Base Damage -> " + baseDamage));
  }

  // === Inventory and keys ===

  public void addConsumable(Consumable c) {
    inventory.add(c);
  }

  public List<Consumable> getInventory() {
    // Returns the live list, so changes made by callers alter the player's inventory.
    return inventory;
  }

  public void useConsumable(int index) {
    // The item leaves the list before use; a bad index throws from remove, and nothing is used.
    Consumable c = inventory.remove(index);
    c.use(this);
  }

  public void addCoins(int amount) {
    this.coins += amount;
  }

  public boolean spendCoins(int amount) {
    // Refuses without any change when the balance is short.
    if (coins < amount) return false;
    coins -= amount;
    return true;
  }

  public int getCoins() {
    return coins;
  }

  public void addKey(KeyType key) {
    keys.add(key);
  }

  public boolean hasKey(KeyType key) {
    return keys.contains(key);
  }

  public boolean hasAllKeys() {
    // True only when every KeyType constant is held, since the set cannot hold duplicates.
    return keys.size() == KeyType.values().length;
  }

  public Set<KeyType> getKeys() {
    return keys;
  }

  // === Getters ===

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getHp() {
    return hp;
  }

  @Override
  public int getMaxHP() {
    return maxHP;
  }

  @Override
  public int getMp() {
    return mp;
  }

  @Override
  public int getMaxMP() {
    return maxMP;
  }

  @Override
  public boolean isAlive() {
    return hp > 0;
  }

  public int getLevel() {
    return level;
  }

  public Weapon getWeapon() {
    return weapon;
  }

  public void setWeapon(Weapon weapon) {
    this.weapon = weapon;
  }

  public Armor getArmor() {
    return armor;
  }
}
