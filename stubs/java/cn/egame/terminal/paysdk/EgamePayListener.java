// Stand-in for the egame pay SDK's listener (no registry serves the SDK).
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {

	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorCode);

	void payCancel(Map<String, String> params);
}
