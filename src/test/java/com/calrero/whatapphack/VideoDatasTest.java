/*
 * Runs VideoDatas against a local HTTP server that records each search term and echoes it back as
 * the second video's title. The API address is handed over through the "apiAddress" preference.
 * Tests can change the reply status and delay before setup. The background fetch and thumbnail
 * downloads finish on other threads, so results are awaited by polling while the main looper is
 * idled. The last test checks PostFactory directly on fixed JSON.
 */
package com.calrero.whatapphack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoDatasTest {
    /**
     * First %s is the server address, so the thumbnail URL hits /thumb.png here. Second %s is the
     * search term. The second item has a blank id and an empty thumbnail URL.
     */
    private static final String ANSWER = "{\"list\":["
            + "{\"duration\":\"95\",\"id\":\"x1\",\"thumbnail_360_url\":\"%s/thumb.png\",\"title\":\"First\"},"
            + "{\"duration\":\"30\",\"id\":\" \",\"thumbnail_360_url\":\"\",\"title\":\"%s\"}]}";

    private HttpServer server;
    /**
     * Server handler threads write these fields while the test thread reads them, hence a
     * concurrent list and volatile fields.
     */
    private final List<String> searches = new CopyOnWriteArrayList<>();
    private volatile int status = 200;
    private volatile long delay;
    private String address;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is then read back into address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        address = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/videos", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            // Keeps the raw, still URL-encoded value of the search parameter, e.g.
            // "search=cats+%26+dogs&x=1" gives "cats+%26+dogs".
            String search = query.replaceAll(".*search=([^&]*).*", "$1");
            searches.add(search);
            try {
                // A nonzero delay keeps the fetch running so a test can act while it is in flight.
                Thread.sleep(delay);
            } catch (InterruptedException e) {
            }
            byte[] body = String.format(ANSWER, address, search).getBytes("UTF-8");
            // The body is sent even with an error status; HttpRequest.get throws for any status of
            // 400 or more.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/thumb.png", exchange -> {
            // Relative path, so the tests must run from the module directory.
            byte[] body = Files.readAllBytes(Paths.get("src/main/res/drawable/title.png"));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Written before any test sets up the activity, so every request reaches this server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("apiAddress", address).commit();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper each round so results
     * posted from worker threads get delivered. It fails if the condition is still false at the
     * end.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void listShowsEachVideoWithItsOwnThumbnail() throws Exception {
        VideoDatas activity = Robolectric.setupActivity(VideoDatas.class);
        waitFor(() -> activity.listView.getAdapter() != null);
        // With nothing typed, the first request searches for "video".
        assertEquals(List.of("video"), searches);
        assertEquals(2, activity.listView.getAdapter().getCount());
        View first = row(activity.listView, 0);
        assertEquals("First", ((TextView) first.findViewById(R.id.username)).getText().toString());
        // The duration is shown as the raw string from the JSON, "95", not formatted.
        assertEquals("95", ((TextView) first.findViewById(R.id.message)).getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ImageView thumbnail = first.findViewById(R.id.avatar);
        waitFor(() -> thumbnail.getDrawable() != null);

        // A recycled row drops the former video's thumbnail, and a download still running for it
        // doesn't land there later.
        activity.listView.getAdapter().getView(1, first, activity.listView);
        assertNull(thumbnail.getDrawable());
        // Binding back to x1 starts a new thumbnail download; rebinding to the blank row right
        // after must keep that download from landing.
        activity.listView.getAdapter().getView(0, first, activity.listView);
        activity.listView.getAdapter().getView(1, first, activity.listView);
        // Waits for that download to finish, then delivers its result before checking the view is
        // still empty.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thumbnail.getDrawable());
    }

    @Test
    public void searchSendsTheTypedTextAndRefillsTheList() throws Exception {
        VideoDatas activity = Robolectric.setupActivity(VideoDatas.class);
        waitFor(() -> activity.listView.getAdapter() != null);

        // A space and an ampersand are typed, so the term must arrive form-encoded as
        // "cats+%26+dogs".
        activity.editText.setText("cats & dogs");
        activity.findViewById(R.id.seachButton).performClick();
        waitFor(() -> searches.size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("cats+%26+dogs", searches.get(1));
        // The server echoes the raw term, so the second row's title is the encoded text.
        assertEquals("cats+%26+dogs", ((TextView) row(activity.listView, 1).findViewById(R.id.username)).getText().toString());

        // An empty field falls back to the default term "video".
        activity.editText.setText("");
        activity.findViewById(R.id.seachButton).performClick();
        waitFor(() -> searches.size() == 3 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("video", searches.get(2));
    }

    @Test
    public void tappingARowOpensItsVideoAndABlankIdOpensNothing() throws Exception {
        VideoDatas activity = Robolectric.setupActivity(VideoDatas.class);
        waitFor(() -> activity.listView.getAdapter() != null);

        // Row 1 has the blank id " ", so tapping it starts nothing.
        activity.listView.performItemClick(null, 1, 1);
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.listView.performItemClick(null, 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoView.class.getName(), started.getComponent().getClassName());
        assertEquals("x1", started.getStringExtra("videoID"));
    }

    @Test
    public void offlineSendsNoRequestAndSetsNoClickListener() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes AntUtils.isConnected() false.
        shadowOf(manager).setActiveNetworkInfo(null);
        VideoDatas activity = Robolectric.setupActivity(VideoDatas.class);
        // Gives any stray request time to reach the server before checking that none came.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(searches.isEmpty());
        assertNull(activity.listView.getOnItemClickListener());
    }

    @Test
    public void failedRequestLeavesAnEmptyListAndDismissesProgress() throws Exception {
        // HttpRequest.get throws on 500; the screen must still set an empty adapter and close the
        // progress dialog.
        status = 500;
        VideoDatas activity = Robolectric.setupActivity(VideoDatas.class);
        waitFor(() -> activity.listView.getAdapter() != null);
        assertEquals(0, activity.listView.getAdapter().getCount());
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    public void leavingWhileTheFetchRunsClosesTheProgressDialog() throws Exception {
        // A one-second reply keeps the fetch in flight while the activity is destroyed.
        delay = 1000;
        ActivityController<VideoDatas> controller = Robolectric.buildActivity(VideoDatas.class).setup();
        VideoDatas activity = controller.get();
        assertTrue(activity.progressDialog.isShowing());
        controller.destroy();
        assertFalse(activity.progressDialog.isShowing());
        // Lets the late result run against the destroyed activity before the test ends and the
        // server stops.
        waitFor(() -> activity.listView.getAdapter() != null);
    }

    @Test
    public void parsingStopsAtAnItemMissingAKey() {
        String json = "{\"list\":[{\"duration\":\"1\",\"id\":\"a\",\"thumbnail_360_url\":\"\",\"title\":\"A\"},"
                + "{\"duration\":\"2\",\"id\":\"b\",\"thumbnail_360_url\":\"\"},"
                + "{\"duration\":\"3\",\"id\":\"c\",\"thumbnail_360_url\":\"\",\"title\":\"C\"}]}";
        // The second item lacks "title", so parsing stops there and the third item is dropped: 1
        // post, not 2.
        List<Post> posts = new PostFactory().createPost(json);
        assertEquals(1, posts.size());
        assertEquals("a", posts.get(0).getLink());
        // Input that isn't JSON yields an empty list rather than an exception.
        assertTrue(new PostFactory().createPost("not json").isEmpty());
    }
}
