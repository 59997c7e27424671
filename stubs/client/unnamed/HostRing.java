// Plain stand-in for the absent client host, written from how the mod calls it.
package unnamed;

/** The hop counters the inventory interfaces' rings of names share (the host runs on one thread). */
final class HostRing
{
    static final int SIZE = 0, GET = 1, DECR = 2, SET = 3, NAME = 4, USE = 5;
    static final int[] hop = new int[6];

    /** Whether a default may pass the call on once more round a ring of n names. */
    static boolean pass(int ring, int n)
    {
        return hop[ring]++ < n - 1;
    }

    static void back(int ring)
    {
        hop[ring]--;
    }
}
