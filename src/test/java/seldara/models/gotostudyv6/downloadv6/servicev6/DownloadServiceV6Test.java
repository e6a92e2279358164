package seldara.models.gotostudyv6.downloadv6.servicev6;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static seldara.models.gotostudyv6.downloadv6.servicev6.DownloadServiceV6.*;

import android.content.Context;
import android.content.Intent;

import com.vincestyling.netroid.toolbox.FileDownloader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import seldara.models.gotostudyv6.downloadv6.changerv6.DownloadDataChangerV6;
import seldara.models.gotostudyv6.downloadv6.constantv6.ConstantsV6;
import seldara.models.gotostudyv6.downloadv6.datav6.M3u8TaskV6;
import seldara.models.gotostudyv6.downloadv6.managerv6.DownloadManagerV6;
import seldara.models.gotostudyv6.downloadv6.netroidv6.NetroidV6;
import standin.Reply;
import standin.Request;
import standin.StandInServer;
import testsupport.Statics;
import testsupport.Wait;

/**
 * Downloading course videos for offline use: DownloadServiceV6 started as the course tree's download callback would
 * start it (the task queued through DownloadManagerV6, then the action and the knowledge id as extras), against the
 * videos of course 105 that the stand-in's video host serves as M3U8 playlists and TS segments.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceV6Test {
    private StandInServer server;
    private Context app;
    private ServiceController<DownloadServiceV6> service;
    private int startId;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        app = RuntimeEnvironment.getApplication();
        // a device with nothing downloaded yet
        delete(new File(ConstantsV6.DOWNLOADPATH));
        DataSupport.deleteAll(M3u8TaskV6.class);
        NetroidV6.init(app);
    }

    /** the download layer's singletons live as long as the process: a fresh one for each test */
    @After
    public void tearDown() throws Exception {
        NetroidV6.destroy();
        for (String name : new String[]{"mInstance", "m3u8TaskList", "m3u8KnowledgeIdKeyList"}) {
            Field f = DownloadDataChangerV6.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        Field f = DownloadManagerV6.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void videosLandOnTheDeviceWhilePausedOnesWaitAndDeletedOnesStop() throws Exception {
        M3u8TaskV6 first = queue(1053, "审计抽样方法");
        M3u8TaskV6 paused = queue(1054, "审计证据的收集");
        M3u8TaskV6 deleted = queue(1055, "审计底稿的编制");
        // one video downloads at a time: while the first runs, the second is paused and the third deleted
        command(CODE_ACTION_START_ALL_M3U8, null);
        command(CODE_ACTION_PAUSE_SINGLE_M3U8, "1054");
        command(CODE_ACTION_DELETE_SINGLE_M3U8, "1055");
        Wait.until("the first video", () -> done("1053"));
        assertLanded(1053);
        assertEquals(3, first.controller.getStatus());
        assertEquals(2, paused.controller.getStatus());
        assertFalse(folder(1054).exists());

        // going on resumes the paused video; the deleted one stays stopped
        command(CODE_ACTION_CONTINUE_ALL_M3U8, null);
        Wait.until("the paused video", () -> done("1054"));
        assertLanded(1054);
        assertEquals(4, deleted.controller.getStatus());
        assertFalse(folder(1055).exists());
        assertNull(saved("1055"));
        assertNull(server.last("/1055/index.m3u8"));
    }

    /** going on after a pause rests on this: segments already on the device are kept, only the others are fetched */
    @Test
    public void segmentsAlreadyOnTheDeviceAreNotFetchedAgain() throws Exception {
        folder(1053).mkdirs();
        Files.write(new File(folder(1053), "seg0.ts").toPath(), shipped(1053, "seg0.ts"));
        queue(1053, "审计抽样方法");
        command(CODE_ACTION_START_SINGLE_M3U8, "1053");
        Wait.until("the video", () -> done("1053"));
        assertLanded(1053);
        assertEquals(List.of("/105/1053/index.m3u8", "/105/1053/seg1.ts"),
                server.received().stream().map(Request::path).filter(p -> p.startsWith("/105/")).collect(Collectors.toList()));
    }

    /** a segment partly fetched before a pause or a failure goes on from where it stopped */
    @Test
    public void aSegmentPartlyOnTheDeviceGoesOnFromWhereItStopped() throws Exception {
        folder(1053).mkdirs();
        Files.write(new File(folder(1053), "seg0.ts.tmp").toPath(), Arrays.copyOf(shipped(1053, "seg0.ts"), 300));
        queue(1053, "审计抽样方法");
        command(CODE_ACTION_START_SINGLE_M3U8, "1053");
        Wait.until("the video", () -> done("1053"));
        assertLanded(1053);
        assertEquals("bytes=300-", server.last("/105/1053/seg0.ts").header("Range"));
    }

    /** a segment the host fails to send is not kept as fetched: starting again fetches it and the video lands */
    @Test
    public void aSegmentTheHostFailedToSendIsFetchedWhenStartedAgain() throws Exception {
        byte[] seg1 = shipped(1053, "seg1.ts");
        AtomicBoolean failed = new AtomicBoolean();
        server.on("/105/1053/seg1.ts", r -> failed.getAndSet(true) ? Reply.file(seg1, "video/mp2t", r.header("Range"))
                : Reply.status(503, "busy"));
        M3u8TaskV6 task = queue(1053, "审计抽样方法");
        command(CODE_ACTION_START_SINGLE_M3U8, "1053");
        FileDownloader.DownloadController first = task.controller;
        Wait.until("the failed download", () -> first.getStatus() == 3);
        assertFalse(new File(folder(1053), "seg1.ts").exists());
        command(CODE_ACTION_START_SINGLE_M3U8, "1053");
        Wait.until("the video", () -> done("1053"));
        assertLanded(1053);
    }

    @Test
    public void aPlaylistThatCannotBeWrittenOnTheDeviceFailsTheDownload() throws Exception {
        new File(folder(1053), "index.m3u8.tmp").mkdirs();    // a folder where the rewritten playlist goes
        M3u8TaskV6 task = queue(1053, "审计抽样方法");
        command(CODE_ACTION_START_SINGLE_M3U8, "1053");
        FileDownloader.DownloadController controller = task.controller;
        Wait.until("the failed download", () -> controller.getStatus() == 3);
        assertFalse(new File(folder(1053), "seg0.ts").exists());
    }

    /** what the course tree's download callback hands on: the node's media path, and where it goes on the device */
    private M3u8TaskV6 queue(int knowledgeId, String name) throws IOException {
        long size = shipped(knowledgeId, "seg0.ts").length + shipped(knowledgeId, "seg1.ts").length;
        M3u8TaskV6 task = new M3u8TaskV6(null, "1050", "0", "105", "内部审计实务", "1050", String.valueOf(knowledgeId), name,
                "http://img.example/course/105.jpg", "http://video.example/105/" + knowledgeId + "/index.m3u8",
                new File(folder(knowledgeId), "index.m3u8").getPath(), 0, size, 0, false);
        DownloadManagerV6.getInstance(app).addDownloadM3U8Task(task);
        return task;
    }

    private void command(int action, String knowledgeId) {
        Intent intent = new Intent(app, DownloadServiceV6.class).putExtra(KEY_DOWNLOAD_ACTION, action)
                .putExtra(KEY_DOWNLOAD_ENTRY, knowledgeId);
        service = service == null ? Robolectric.buildService(DownloadServiceV6.class, intent).create() : service.withIntent(intent);
        service.startCommand(0, ++startId);
    }

    /** the segments as shipped, the rewritten playlist pointing at them, and the task's row complete */
    private void assertLanded(int knowledgeId) throws IOException {
        File dir = folder(knowledgeId);
        assertArrayEquals(shipped(knowledgeId, "seg0.ts"), Files.readAllBytes(new File(dir, "seg0.ts").toPath()));
        assertArrayEquals(shipped(knowledgeId, "seg1.ts"), Files.readAllBytes(new File(dir, "seg1.ts").toPath()));
        assertEquals("#EXTM3U\r\n#EXT-X-VERSION:3\r\n#EXT-X-TARGETDURATION:3\r\n#EXT-X-MEDIA-SEQUENCE:0\r\n"
                        + "#EXTINF:3.0,\r\nfile://" + dir + "/seg0.ts\r\n#EXTINF:3.0,\r\nfile://" + dir + "/seg1.ts\r\n#EXT-X-ENDLIST",
                new String(Files.readAllBytes(new File(dir, "index.m3u8.tmp").toPath()), "UTF-8"));
        M3u8TaskV6 row = saved(String.valueOf(knowledgeId));
        assertEquals(1504, row.getFileSize());
        assertEquals(1504, row.getDownloadedSize());
    }

    private boolean done(String knowledgeId) {
        M3u8TaskV6 row = saved(knowledgeId);
        return row != null && row.isDownloadComplete();
    }

    private static M3u8TaskV6 saved(String knowledgeId) {
        List<M3u8TaskV6> rows = DataSupport.where("knowledgeId = ?", knowledgeId).find(M3u8TaskV6.class);
        assertFalse(rows.size() > 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static File folder(int knowledgeId) {
        return new File(ConstantsV6.DOWNLOADPATH, "105/" + knowledgeId);
    }

    private byte[] shipped(int knowledgeId, String file) throws IOException {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("standin/files/video/105/" + knowledgeId + "/" + file)) {
            return in.readAllBytes();
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
