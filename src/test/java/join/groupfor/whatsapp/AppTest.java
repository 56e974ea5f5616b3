/*
 * Base for the Robolectric tests: each test runs with the local BackendServer on port 80, plus
 * helpers to pump the main looper until an asynchronous answer lands and to bind one adapter row
 * without laying the list out.
 */
package join.groupfor.whatsapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric from its manifest against the backend stand-in, on port 80 of
 * this machine, where stubs/hosts points the app's backend names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String PACKAGE = "join.groupfor.whatsapp";

    /**
     * The data path is relative, so the tests must run from the project root. Each test instance
     * gets its own server and download counts.
     */
    BackendServer server = new BackendServer(Path.of("stubs/server/backend"));

    @Before
    public void startServer() throws Exception {
        server.start(80);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers from the network arrive. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds. Idling the looper first runs the callbacks
        // posted to it, such as network answers, before the condition is checked.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }

    /** The row that the list's adapter binds at this position. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A fresh holder is built and bound, so rows that would lie off screen can still be
        // checked.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
