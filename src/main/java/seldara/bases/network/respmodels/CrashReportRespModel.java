/*
 * Response type for crash reports; it adds nothing to ResponseModel.
 */
package seldara.bases.network.respmodels;

import com.solsato.BaseFramework.libraries.common.model.ResponseModel;

public class CrashReportRespModel extends ResponseModel{
}
