/*
 * Shared base for monsters. It keeps HP between 0 and max, holds a flat damage value used by the
 * default attack, and stores the XP, coins and optional key that a defeat can award. Subclasses
 * override attack or takeDamage and call back into heal, getHp and the damage field. Stun is only
 * a flag here: stun sets it and clearStun resets it, and any turn skipping is left to whoever
 * checks isStunned.
 */
package org.project.entity.enemies;

import org.project.entity.Entity;
import org.project.util.ConsoleColors;

public abstract class Enemy implements Entity {

  protected String name;
  private int hp;
  private final int maxHP;
  protected int damage;
  private final int xpReward;
  private final int coinReward;
  /**
   * May be null with no key, as the Dragon passes with a drop chance of 0.
   */
  private final KeyType keyType;
  private final int keyDropChance;
  private boolean stunned = false;

  protected Enemy(String name, int maxHP, int damage, int xpReward,
                  int coinReward, KeyType keyType, int keyDropChance) {
    this.name = name;
    this.maxHP = maxHP;
    this.hp = maxHP;
    this.damage = damage;
    this.xpReward = xpReward;
    this.coinReward = coinReward;
    this.keyType = keyType;
    this.keyDropChance = keyDropChance;
  }

  @Override
  public void attack(Entity target) {
    System.out.println(ConsoleColors.red("👾 " + name + " attacks!"));
    target.takeDamage(damage);
  }

  @Override
  public void takeDamage(int damage) {
    // HP floors at 0, which isAlive treats as defeated.
    hp -= damage;
    if (hp < 0) {
      hp = 0;
    }
  }

  @Override
  public void defend() {
    // Enemies do not use defend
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
    // Enemies do not use mana
  }

  public void stun() {
    stunned = true;
  }

  public boolean isStunned() {
    return stunned;
  }

  public void clearStun() {
    stunned = false;
  }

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
    // Enemies have no mana pool, so both mana readouts are always 0.
    return 0;
  }

  @Override
  public int getMaxMP() {
    return 0;
  }

  @Override
  public boolean isAlive() {
    return hp > 0;
  }

  public int getXpReward() {
    return xpReward;
  }

  public int getCoinReward() {
    return coinReward;
  }

  public KeyType getKeyType() {
    return keyType;
  }

  public int getKeyDropChance() {
    return keyDropChance;
  }
}
