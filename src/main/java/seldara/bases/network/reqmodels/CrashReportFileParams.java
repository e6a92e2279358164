package seldara.bases.network.reqmodels;

import java.io.Serializable;

/**
 * One crash log file of a crash report.
 */
public class CrashReportFileParams implements Serializable {
}
