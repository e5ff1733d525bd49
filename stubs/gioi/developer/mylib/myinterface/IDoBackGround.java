package gioi.developer.mylib.myinterface;

/**
 * Stand-in for the maker's library: work that MyLibUtil.doBackGround runs off the main thread,
 * then onComplelted on it.
 */
public interface IDoBackGround {
	public void onDoBackGround(boolean isCancelled);

	public void onComplelted();
}
