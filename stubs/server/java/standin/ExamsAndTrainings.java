/*
 * Part of the server stand-in (see StandInServer): exams and their papers and attempts, wrong questions, trainings, questionnaires and sign-in.
 */
package standin;

final class ExamsAndTrainings {
    private ExamsAndTrainings() {
    }

    static void register(StandInServer s) {
    }
}
