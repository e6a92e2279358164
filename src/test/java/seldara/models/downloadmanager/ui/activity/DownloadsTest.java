/*
 * Tests the download screens against a StandInServer. setUp clears the instance fields of
 * DownloadManager and DBController, deletes all DownloadEntry rows and deletes the download
 * folder. downloaded writes a finished download straight to disk as a video file and a detail
 * file. queue instead starts real downloads from a course's download page while a connection is
 * faked. Tests then open the list screens and check visible text, files on disk, DownloadEntry
 * rows and the requests received, including the Range header of a resumed download.
 */
package seldara.models.downloadmanager.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.solsato.BaseFramework.libraries.common.util.network.ModelParser;
import com.taltaren.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.stream.Stream;

import seldara.bases.Constants;
import seldara.bases.activities.FragmentMainActivity;
import seldara.models.downloadmanager.DownloadManager;
import seldara.models.downloadmanager.db.DBController;
import seldara.models.downloadmanager.entities.DownloadEntry;
import seldara.models.downloadmanager.utilities.SdCardUtil;
import seldara.models.gostudy.network.respmodels.LearnDetailGroupChildInfoKnowRespModel;
import standin.StandInServer;
import testsupport.Screens;
import testsupport.Session;
import testsupport.Statics;
import testsupport.Wait;

/** My downloads: downloaded courses and their videos, playing one; pausing, resuming and deleting a running download. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * 96 × 1024 = 98,304 bytes, the size of each written video. The completed list shows it as
     * "98.30 kB", which is 98,304 / 1000, and the running list as "98 kB".
     */
    private static final int VIDEO_BYTES = 96 * 1024;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        Statics.freshProcess();
        server = StandInServer.start();
        Session.signedIn("zhangwei", "tk-zhangwei");
        // a fresh device: no downloads, and the download manager of this process not made yet. Its
        // storage stays where the app's download folder was first placed in this JVM, as on one device.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // External storage is placed at the parent of DOWNLOADPATH, so the app's download paths
        // fall inside the mounted storage.
        ShadowEnvironment.setExternalStorageDirectory(new File(Constants.DOWNLOADPATH).getParentFile().toPath());
        // Nulls the static instance field of each class, so neither keeps an object from an
        // earlier test.
        for (Class<?> single : new Class<?>[]{DownloadManager.class, DBController.class}) {
            Field f = single.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        DataSupport.deleteAll(DownloadEntry.class);
        if (new File(Constants.DOWNLOADPATH).exists()) {
            try (Stream<Path> files = Files.walk(Paths.get(Constants.DOWNLOADPATH))) {
                // Reverse path order puts each child before its parent directory, so every
                // directory is empty when it is deleted; the root folder goes too.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }


    /** a point of a course on the device as a finished download leaves it: its video and its detail file */
    private static File downloaded(String course, String productId, String knowledgeId, String name, int status) throws IOException {
        DownloadEntry entry = new DownloadEntry();
        entry.setName(course);
        entry.setProduct_Id(productId);
        entry.setKnowledgeId(knowledgeId);
        entry.setKnowledgeName(name);
        entry.setUrl("http://video.example/" + productId + "/" + knowledgeId + ".mp4");
        SdCardUtil.downloadDetailPath(entry, SdCardUtil.createDownLoadFolderByProductName(course + "_" + productId));
        File video = new File(entry.getDownloadDetailPath() + ".mp4");
        Files.write(video.toPath(), new byte[VIDEO_BYTES]);
        entry.setTotalLength(VIDEO_BYTES);
        entry.setCurrentLength(VIDEO_BYTES);
        entry.setStatus(status);
        SdCardUtil.saveDetailToSDCard(entry, ModelParser.toJson(entry));
        return video;
    }

    /** 我的下载 as the 我的 tab's download row opens it */
    private static IDownLoadsAty openDownloads() {
        FragmentMainActivity main = Screens.launch(FragmentMainActivity.class);
        // Started from a launched main screen, so nextStarted and follow can bring the downloads
        // screen up.
        main.startActivity(new Intent(main, IDownLoadsAty.class));
        IDownLoadsAty downloads = Screens.follow(Screens.nextStarted(main));
        Screens.passTime(20);
        return downloads;
    }

    /** the device's connection: Wi-Fi, or else mobile data */
    private static void online(boolean wifi) {
        // Fakes one connected active network of the Wi-Fi or the mobile type.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** ticks points of course 101 on its download page (with the extras the course page gives it) and taps 下载 */
    private static IDownLoadsCourseAty queueOnCoursePage(int... points) {
        ArrayList<LearnDetailGroupChildInfoKnowRespModel> knowledge = new ArrayList<>();
        // Point 1011 points to an .mp4 and point 1012 to an .mp3 under course 101.
        String[][] course = {{"1011", "1.1 资产负债表", "mp4"}, {"1012", "1.2 利润表解读", "mp3"}};
        for (String[] p : course) {
            LearnDetailGroupChildInfoKnowRespModel k = new LearnDetailGroupChildInfoKnowRespModel();
            k.setId(Integer.parseInt(p[0]));
            k.setParentId(101);
            k.setName(p[1]);
            k.setCourseResourcePath("http://video.example/101/" + p[0] + "." + p[2]);
            knowledge.add(k);
        }
        IDownLoadsCourseAty page = Screens.launch(IDownLoadsCourseAty.class, new Intent().putExtra("KnowledgeList", knowledge)
                .putExtra("productName", "财务报表分析基础").putExtra("productId", "101").putExtra("productCoverUrl", "http://img.example/course/101.jpg"));
        ExpandableListView list = page.findViewById(R.id.expList_download_list);
        Screens.passTime(20);
        for (int point : points) {
            // The row index is one more than the point, so point 0 ticks row 1 of the expandable
            // list.
            View row = list.getChildAt(1 + point);
            list.performItemClick(row, 1 + point, list.getItemIdAtPosition(1 + point));
        }
        page.findViewById(R.id.lLyt_download).performClick();
        return page;
    }

    /** queues points of course 101 over Wi-Fi */
    private static void queue(int... points) {
        online(true);
        // With Wi-Fi, tapping 下载 is expected to close the page and show the "added" toast.
        assertTrue(queueOnCoursePage(points).isFinishing());
        assertEquals("已添加到我的下载", ShadowToast.getTextOfLatestToast());
    }

    private static DownloadEntry entry(String url) {
        // Returns the first row with this URL, or null when there is none.
        return DataSupport.where("url = ?", url).find(DownloadEntry.class).stream().findFirst().orElse(null);
    }

    @Test
    public void downloadedCoursesListAVideoPlaysAndATickedOneIsDeleted() throws IOException {
        File video = downloaded("财务报表分析基础", "101", "1011", "1.1 资产负债表", DownloadEntry.DownloadStatus.completed.ordinal());
        // Two points of course 101 (one completed, one paused) and one of course 103. This gives
        // "共2个知识点，已下载1个" for 101 and a count of 1 of 1 for 103.
        downloaded("财务报表分析基础", "101", "1012", "1.2 利润表解读", DownloadEntry.DownloadStatus.paused.ordinal());
        downloaded("高效沟通与协作", "103", "1031", "有效倾听", DownloadEntry.DownloadStatus.completed.ordinal());

        IDownLoadsAty downloads = openDownloads();
        ListView courses = downloads.findViewById(R.id.list_complete_downloading);
        assertEquals("[课程封面] | 财务报表分析基础 | 共2个知识点，已下载1个 | [课程封面] | 高效沟通与协作 | 共1个知识点，已下载1个 |",
                Screens.visibleText(courses));
        courses.performItemClick(courses.getChildAt(0), 0, 0);

        QueryDownLoadCompleteAty course = Screens.follow(Screens.nextStarted(downloads));
        ListView points = course.findViewById(R.id.list_downloading_complete);
        Screens.passTime(20);
        // Only the completed point is listed for the course.
        assertEquals("1.1 资产负债表 | 98.30 kB |", Screens.visibleText(points));
        points.performItemClick(points.getChildAt(0), 0, 0);

        PlayLocalityVideoAty player = Screens.follow(Screens.nextStarted(course));
        // Gives the player 600 ms to set its path and start.
        Screens.passTime(600);
        VideoView screen = player.findViewById(R.id.surface_view);
        assertEquals(video.getAbsolutePath(), shadowOf(screen).getVideoPath());
        assertTrue(screen.isPlaying());

        // after that play, 编辑 → tick → 删除 removes the ticked point
        course.findViewById(R.id.title_rightText).performClick();
        Screens.passTime(20);
        points.performItemClick(points.getChildAt(0), 0, 0);
        course.findViewById(R.id.imgBtn_delete).performClick();
        assertFalse(video.exists());
        // Deleting the only point removes its file and closes the course page.
        assertTrue(course.isFinishing());
    }

    @Test
    public void aDownloadedVideoPlayedToItsEndRecordsTheEndOfStudy() {
        // point 1011 of course 101, downloaded with the ids that let its study be recorded
        DownloadEntry entry = new DownloadEntry();
        entry.setProduct_Id("101");
        entry.setCourseId("101");
        entry.setKnowledgeId("1011");
        // Stage and task ids are set along with the course id; the test name ties these ids to
        // recording the study.
        entry.setStage_Id("101");
        entry.setTask_id("0");
        PlayLocalityVideoAty player = Screens.launch(PlayLocalityVideoAty.class, new Intent().putExtra("downloadEntry", entry)
                .putExtra(RuntimeEnvironment.getApplication().getString(R.string.data), Constants.DOWNLOADPATH + "1011.txt"));
        Screens.passTime(600);
        VideoView screen = player.findViewById(R.id.surface_view);
        // Completes preparation by hand with a new MediaPlayer, which lets the player send its
        // start record.
        shadowOf(screen).getOnPreparedListener().onPrepared(new MediaPlayer());
        Screens.passTime(500);
        // the start record answers with where the last viewing stopped: 600 s
        Wait.until("the start record's answer", () -> screen.getCurrentPosition() == 600_000);
        // Completion is reported with a null player.
        shadowOf(screen).getOnCompletionListener().onCompletion(null);
        Wait.until("the end record", () -> server.last("web/app/study/recordEnd.do") != null);
        assertEquals("1", server.last("web/app/study/recordEnd.do").get("videoId"));
        // endTime is sent in seconds: 600, matching the 600,000 ms position set from the start
        // record's answer.
        assertEquals("600", server.last("web/app/study/recordEnd.do").get("endTime"));
    }

    /** the rows of the running downloads, once the list shows what the given condition waits for */
    private static String rows(IDownLoadsingAty running, String shows) {
        ListView list = running.findViewById(R.id.list_downloading_video);
        Wait.until(shows, () -> Screens.visibleText((View) list.getParent()).contains(shows));
        return Screens.visibleText((View) list.getParent());
    }

    private static void tapRow(IDownLoadsingAty running, int position) {
        ListView list = running.findViewById(R.id.list_downloading_video);
        // The position is used directly as the child index, so this only works while the list
        // shows its first row at the top.
        list.performItemClick(list.getChildAt(position), position, position);
        Screens.passTime(20);
    }

    @Test
    public void aRunningDownloadPausesAndResumesWhereItStopped() throws IOException {
        queue(0);
        IDownLoadsAty downloads = openDownloads();
        // While a download runs, the downloads screen heads it with the product and the point.
        assertEquals("财务报表分析基础  |  1.1 资产负债表", ((TextView) downloads.findViewById(R.id.txt_product_name)).getText().toString());
        downloads.findViewById(R.id.rLty_downloading).performClick();
        IDownLoadsingAty running = Screens.follow(Screens.nextStarted(downloads));
        String url = "http://video.example/101/1011.mp4";
        Wait.until("the download to run", () -> entry(url) != null && entry(url).getStatus() == DownloadEntry.DownloadStatus.downloading.ordinal());
        // "/s" stands for a speed shown in the row once the download runs.
        assertTrue(rows(running, "/s").startsWith("[课程封面] | 财务报表分析基础 | 1.1 资产负债表 | "));

        // Tapping the running row pauses it; the row then shows kB progress against 98 kB,
        // followed by 暂停下载.
        tapRow(running, 0);
        String paused = rows(running, "暂停下载");
        assertTrue(paused, paused.matches(".*1\\.1 资产负债表 \\| [0-9.]+ kB/98 kB \\| 暂停下载 \\|"));
        File video = new File(entry(url).getDownloadDetailPath() + ".mp4");
        long part = video.length();
        Screens.passTime(300);
        // The file must be part-written and must not grow during 300 ms while paused.
        assertTrue(part > 0 && part < VIDEO_BYTES && video.length() == part);

        // A second tap resumes the download; the wait ends when the running list shows its
        // empty-state text.
        tapRow(running, 0);
        rows(running, "暂无内容");
        // The resumed request asks for the rest of the file: with 40,000 bytes on disk the header
        // is "bytes=40000-".
        assertEquals("bytes=" + part + "-", server.last("101/1011.mp4").header("Range"));
        try (InputStream served = getClass().getClassLoader().getResourceAsStream("standin/files/media/lesson.mp4")) {
            // The finished file must match the served resource byte for byte, so the resumed bytes
            // were added at the right offset.
            assertTrue(Arrays.equals(served.readAllBytes(), Files.readAllBytes(video.toPath())));
        }
        assertEquals("[课程封面] | 财务报表分析基础 | 共1个知识点，已下载1个 |",
                Screens.visibleText(openDownloads().findViewById(R.id.list_complete_downloading)));
    }

    @Test
    public void deletingARunningDownloadRemovesItAndAMissingFileEndsInError() throws IOException {
        // Queues both points; the row of 1.2 then shows the download-error text.
        queue(0, 1);
        IDownLoadsingAty running = Screens.launch(IDownLoadsingAty.class);
        String url = "http://video.example/101/1011.mp4";
        assertTrue(rows(running, "下载错误,请点击重试").contains("1.2 利润表解读"));
        Wait.until("the download to run", () -> entry(url).getStatus() == DownloadEntry.DownloadStatus.downloading.ordinal());
        File video = new File(entry(url).getDownloadDetailPath() + ".mp4");

        // Edit mode turns the title's right text into 取消, and a row tap then ticks it.
        running.findViewById(R.id.title_rightText).performClick();
        assertEquals("取消", ((TextView) running.findViewById(R.id.title_rightText)).getText().toString());
        tapRow(running, 0);
        running.findViewById(R.id.imgBtn_delete).performClick();
        Screens.passTime(20);
        Wait.until("the row to go", () -> !rows(running, "1.2").contains("1.1 资产负债表"));
        assertEquals(null, entry(url));
        // Both the video and its .txt detail file next to it are gone.
        assertFalse(video.exists() || new File(video.getPath().replace(".mp4", ".txt")).exists());
        assertTrue(rows(running, "1.2").contains("1.2 利润表解读"));
    }

    @Test
    public void withNothingDownloadedTheEmptyStateShowsAndMobileDataQueuesNothing() {
        // the app starts set to download over Wi-Fi only
        online(false);
        // On mobile data the course page stays open and shows the check-network toast.
        assertFalse(queueOnCoursePage(0).isFinishing());
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        IDownLoadsAty downloads = openDownloads();
        // With nothing queued or downloaded, both the running row and the completed list are
        // hidden, leaving only the empty-state text.
        assertEquals(View.GONE, downloads.findViewById(R.id.rLty_downloading).getVisibility());
        assertEquals(View.GONE, downloads.findViewById(R.id.list_complete_downloading).getVisibility());
        assertEquals("暂无内容 |", Screens.visibleText((View) downloads.findViewById(R.id.list_complete_downloading).getParent()));
    }
}
