/*
 * Part of the server stand-in (see StandInServer): the course media on its host, at the path of each
 * video point's resourcePath in "courses" (their "chapters" and the "structures" below them). The points
 * share one small MP4 (files/media/lesson.mp4); it goes out at a phone connection's pace, and a download
 * resumes from the byte it asks for (Range). The document points share the training's one-page PDF
 * (files/train/301/handbook.pdf) at the path of their pdfPath.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

final class Media {
    /** the bytes per second a download gets */
    private static final int PACE = 16 * 1024;

    private Media() {
    }

    static void register(StandInServer s) {
        byte[] video;
        byte[] pdf;
        try (InputStream in = Media.class.getClassLoader().getResourceAsStream("standin/files/media/lesson.mp4");
             InputStream doc = Media.class.getClassLoader().getResourceAsStream("standin/files/train/301/handbook.pdf")) {
            video = in.readAllBytes();
            pdf = doc.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("stand-in media not readable", e);
        }
        for (JsonElement course : s.store().list("courses")) {
            points(s, course.getAsJsonObject().getAsJsonArray("chapters"), video, pdf);
        }
    }

    private static void points(StandInServer s, Iterable<JsonElement> nodes, byte[] video, byte[] pdf) {
        for (JsonElement e : nodes) {
            JsonObject node = e.getAsJsonObject();
            if (node.has("structures")) {
                points(s, node.getAsJsonArray("structures"), video, pdf);
            } else if (node.has("resourcePath") && node.get("resourcePath").getAsString().endsWith(".mp4")) {
                s.on(URI.create(node.get("resourcePath").getAsString()).getPath(),
                        r -> Reply.file(video, "video/mp4", r.header("Range")).paced(PACE));
            } else if (node.has("pdfPath")) {
                s.on(URI.create(node.get("pdfPath").getAsString()).getPath(), r -> Reply.bytes(pdf, "application/pdf"));
            }
        }
    }
}
