/*
 * Runs DataMakerTask with a stub GameProvider whose generate always reports 50 percent, then
 * throws WordDbException or returns a given model. Every listener callback is recorded in events
 * in arrival order. The tests drain the main looper through GameTestSupport.waitFor until the
 * expected events arrive. They check that progress comes before the result, that both an exception
 * and a null model end in onAborted, and that cancelling right after start delivers nothing.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import game.GameModel;
import game.GameProvider;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.melrira.wordgamecollection.GameTestSupport;
import org.melrira.wordgamecollection.db.WordDbException;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataMakerTaskTest {

    /**
     * Empty state hooks are enough here, because the test only compares this model by identity
     * with what push receives.
     */
    private static final GameModel GAME = new GameModel() {
        @Override
        public void readState(JSONObject json) {
        }

        @Override
        public void writeState(JSONObject json) {
        }
    };

    /**
     * Shared by every start in one test, which is why failureOrNoGameAborts clears it between its
     * two runs.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * With fail set, the provider throws after reporting progress. Otherwise it returns result,
     * which may be null. The listener's isCancelled always answers false.
     */
    private DataMakerTask start(GameModel result, boolean fail) {
        DataMakerTask task = new DataMakerTask(new GameProvider(null) {
            @Override
            public GameModel generate() throws WordDbException {
                reportProgress(50);
                if (fail) throw new WordDbException("no words");
                return result;
            }
        });
        task.setListener(new TaskListener() {
            public void onProgress(int percentage) { events.add(percentage); }
            public void push(Object r) { events.add(r); }
            public void onAborted() { events.add("aborted"); }
            public boolean isCancelled() { return false; }
        });
        task.start();
        return task;
    }

    @Test
    public void resultAndProgressReachTheListener() {
        start(GAME, false);
        // Waiting for two entries means the progress 50 and the model have both arrived before the
        // order is asserted.
        GameTestSupport.waitFor(() -> events.size() == 2);
        assertEquals(50, events.get(0));
        assertSame(GAME, events.get(1));
    }

    @Test
    public void failureOrNoGameAborts() {
        start(null, true);
        GameTestSupport.waitFor(() -> events.contains("aborted"));
        events.clear();
        // No exception this time, but generate returns null; that alone must also lead to
        // onAborted.
        start(null, false);
        GameTestSupport.waitFor(() -> events.contains("aborted"));
    }

    @Test
    public void cancelledTaskDeliversNothing() throws Exception {
        DataMakerTask task = start(GAME, false);
        // The sleep gives the worker time to finish, and idling the looper runs anything it
        // posted. An empty list therefore means cancel(true) suppressed both progress and result.
        task.cancel(true);
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertTrue(events.isEmpty());
    }
}
