package cn.egame.terminal.paysdk;

/**
 * Stand-in for the egame SDK's exit prompt listener.
 */
public interface EgameExitListener {
	void exit();

	void cancel();
}
