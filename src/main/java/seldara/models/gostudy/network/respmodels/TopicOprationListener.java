/*
 * Single-method callback that reports a position, passed as a string.
 */
package seldara.models.gostudy.network.respmodels;

public interface TopicOprationListener {
    void onOprationListener(String position);
}
