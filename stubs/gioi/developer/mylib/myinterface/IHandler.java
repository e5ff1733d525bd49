package gioi.developer.mylib.myinterface;

/**
 * Stand-in for the maker's library: work that MyLibUtil.handlerDoWork runs on the main thread.
 */
public interface IHandler {
	public void doWork();
}
