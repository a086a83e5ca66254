/*
 * Holds the server-wide double XP state as one static expiry time in milliseconds. Enabling, timed
 * enabling and disabling all just overwrite that value. Checks compare it with the current clock,
 * so a timed event lapses without any cleanup. apply doubles XP amounts while the event is active.
 */
package com.sytaria.levelingcore.level.xp;

public final class DoubleXpEvent {
    /**
     * Volatile, so a change made by a command thread is seen at once by threads that award XP. A
     * value of 0 means off. Long.MAX_VALUE means on with no end.
     */
    private static volatile long expiresAt;

    private DoubleXpEvent() {
    }

    public static void enable() {
        expiresAt = Long.MAX_VALUE;
    }

    public static void enableForMinutes(int minutes) {
        if (minutes <= 0) {
            throw new IllegalArgumentException("Duration must be positive");
        }

        // The multiply is done in long, so even Integer.MAX_VALUE minutes cannot overflow.
        expiresAt = System.currentTimeMillis() + (minutes * 60_000L);
    }

    public static void disable() {
        expiresAt = 0;
    }

    public static boolean isActive() {
        return expiresAt > System.currentTimeMillis();
    }

    public static String status() {
        // Read once, so the remaining-time check and the Long.MAX_VALUE check see the same value
        // even if another thread changes it.
        final long expiry = expiresAt;
        final long remaining = expiry - System.currentTimeMillis();

        if (remaining <= 0) {
            return "Double XP is disabled.";
        }

        if (expiry == Long.MAX_VALUE) {
            return "Double XP is active until manually disabled.";
        }

        // Rounds up to whole seconds. For example, 1,500 ms left gives (1500+999)/1000 = 2
        // seconds.
        return "Double XP is active for another " + ((remaining + 999) / 1000) + " seconds.";
    }

    public static long apply(long amount) {
        return apply(amount, isActive());
    }

    public static long apply(long amount, boolean active) {
        // Zero and negative amounts pass through unchanged. Only gains are doubled.
        if (!active || amount <= 0) {
            return amount;
        }

        // Saturates instead of overflowing. For example, 10 becomes 20, but anything above
        // Long.MAX_VALUE/2 becomes Long.MAX_VALUE.
        return amount > (Long.MAX_VALUE / 2) ? Long.MAX_VALUE : amount * 2;
    }
}
