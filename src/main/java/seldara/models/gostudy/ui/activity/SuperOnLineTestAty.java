/*
 * Declares an empty activity that adds nothing to BaseAnimFragmentActivity.
 */
package seldara.models.gostudy.ui.activity;

import seldara.bases.activities.BaseAnimFragmentActivity;

public class SuperOnLineTestAty extends BaseAnimFragmentActivity{
}
