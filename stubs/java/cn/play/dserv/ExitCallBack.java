// Stand-in for the egame CheckTool's exit callback (no registry serves it).
package cn.play.dserv;

public interface ExitCallBack {

	void exit();

	void cancel();
}
