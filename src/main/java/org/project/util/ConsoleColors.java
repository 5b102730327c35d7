/*
 * ANSI escape codes and helpers that wrap text in a colour or in bold, followed by a reset.
 */
package org.project.util;

/**
 * Central place for all ANSI colours.
 */
public final class ConsoleColors{

    /* ANSI constants */
    public static final String RESET  = "\u001B[0m";
    /**
     * The standard SGR foreground codes run from 31 to 36, and 1 turns on bold.
     */
    public static final String RED    = "\u001B[31m";
    public static final String GREEN  = "\u001B[32m";
    public static final String YELLOW = "\u001B[33m";
    public static final String BLUE   = "\u001B[34m";
    public static final String PURPLE = "\u001B[35m";
    public static final String CYAN   = "\u001B[36m";
    public static final String BOLD   = "\u001B[1m";

    /**
     * The private constructor means the class cannot be instantiated; all members are static.
     */
    private ConsoleColors() { }     // utility

    /* Convenience wrappers that return a colored copy of the text */
    public static String red(String s)    { return RED    + s + RESET; }
    /**
     * Each wrapper adds RESET at the end, so any text printed after it goes back to default
     * styling. Nesting a wrapper inside another also ends the outer style early: bold(red("a") +
     * "b") prints "b" without bold. A null s gives the text "null" through string concatenation.
     */
    public static String green(String s)  { return GREEN  + s + RESET; }
    public static String blue(String s)   { return BLUE   + s + RESET; }
    public static String yellow(String s) { return YELLOW + s + RESET; }
    public static String purple(String s) { return PURPLE + s + RESET; }
    public static String cyan(String s)   { return CYAN   + s + RESET; }
    public static String bold(String s)   { return BOLD   + s + RESET; }
}
