/*
 * Part of the server stand-in (see StandInServer): the personal centre: profile and account changes, certificates, feedback, the update check.
 */
package standin;

final class PersonalCentre {
    private PersonalCentre() {
    }

    static void register(StandInServer s) {
    }
}
