/*
 * Loops forever on a background thread. Each pass fetches a Watchdog from kb.c under the shared
 * Watchdog lock, then calls timedOut on it after unlocking. The loop stops when kb.c returns the
 * head node.
 */
package unnamed;

import java.util.concurrent.locks.Lock;

public final class TimeoutThread extends Thread {
    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        while (true) {
            try {
                Watchdog watchdog;
                Lock lock = Watchdog.lock;
                lock.lock();
                try {
                    watchdog = kb.c();
                    // The head itself came back: clear it and end this thread.
                    if (watchdog == Watchdog.head) {
                        Watchdog.head = null;
                        return;
                    }
                } finally {
                    lock.unlock();
                }
                // timedOut runs after the lock is released, so its work does not block other lock
                // users. A null result just starts the next pass.
                if (watchdog != null) {
                    watchdog.timedOut();
                }
            } catch (InterruptedException unused) {
            }
        }
    }

    public TimeoutThread(String str) {
        super(str);
    }
}
