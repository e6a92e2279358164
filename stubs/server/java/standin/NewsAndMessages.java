/*
 * Part of the server stand-in (see StandInServer): news and knowledge pages, messages and notices, live classes.
 */
package standin;

final class NewsAndMessages {
    private NewsAndMessages() {
    }

    static void register(StandInServer s) {
    }
}
