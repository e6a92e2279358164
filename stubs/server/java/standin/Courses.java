/*
 * Part of the server stand-in (see StandInServer): courses: the catalogue, enrolments and my courses, course trees and study records, Q&A, ratings, notes, collections.
 */
package standin;

final class Courses {
    private Courses() {
    }

    static void register(StandInServer s) {
    }
}
