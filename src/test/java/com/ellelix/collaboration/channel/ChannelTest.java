/*
 * Drives the channel screens on top of AppTest's login. A user opens the 渠道 menu, and the detail
 * screen's intent comes from one of two places: a QR picture written into
 * BaseApplication.imagepath and picked through the page's gallery, or filing(), which builds the
 * intent directly with a filingId extra. Each ChannelDetailActivity built from that intent loads
 * its filings and consultants; sureTv confirms them and printTv prints. Results are read from
 * dialogs, toasts and the next started screen. A confirmation made on one screen is seen by
 * screens built later in the same test, and the refusal and reopen checks depend on that.
 */
package com.ellelix.collaboration.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ellelix.collaboration.AppTest;
import com.ellelix.collaboration.Screens;
import com.ellelix.collaboration.activity.MainActivity;
import com.ellelix.collaboration.activity.TbsWebActivity;
import com.ellelix.collaboration.activity.channel.ChannelDetailActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.tools.ToolScreens;
import com.ellelix.collaboration.utils.PrefUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hanweite.rimcould.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/** The channel page: the channel user from its token, scanning filings, confirming the taking and printing it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelTest extends AppTest {

	@Test
	public void channelPageShowsTheChannelUserAfterItsToken() {
		MainActivity main = loginAs("zhangsan", "123456");
		// openChannel has already waited for the 渠道经理 text, so the company, department and user
		// name are checked on the same loaded page without another wait.
		View page = openChannel(main);
		String shown = ToolScreens.texts(page);
		assertTrue(shown, shown.contains("示例地产有限公司") && shown.contains("渠道部") && shown.contains("张三") && shown.contains("渠道经理"));
	}

	@Test
	public void aBadSecretKeyShowsTheChannelErrorAndTappingRetries() {
		MainActivity main = loginAs("zhangsan", "123456");
		// Overwriting the stored channelSecretKey before the menu opens makes the token request
		// fail. The error view then shows the 密钥错误 reason followed by a tap-to-retry hint.
		PrefUtils.putValue(main, "channelSecretKey", "wrong-key");
		ToolScreens.openMenu(main, "渠道", null);
		View error = main.findViewById(R.id.errorTv);
		waitUntil(() -> error.getVisibility() == View.VISIBLE);
		assertEquals("渠道接口获取token失败:【密钥错误】,请点击重试!", ((android.widget.TextView) error).getText().toString());
		// The reset lets the count below reflect only the toast from the retry tap. That toast
		// repeats the failure without the retry suffix.
		ShadowToast.reset();
		error.performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("渠道接口获取token失败:【密钥错误】", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scanOneFilingPickAConsultantAndConfirmIt() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		// A single filingId key is the one-filing form of the code; the batch test uses a
		// filingIds array instead.
		Intent scanned = scan(main, "{\"filingId\":\"F1001\"}");
		ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, scanned).setup().get();
		// The recycler fills asynchronously. Once one expected name is there, the rest of the same
		// reply is checked directly.
		waitUntil(() -> ToolScreens.texts(detail.findViewById(R.id.recycler)).contains("王丽"));
		assertTrue(ToolScreens.texts(detail.findViewById(R.id.recycler)).contains("刘洋"));
		// Tapping the preselected consultant's row opens a list dialog, and pick() chooses another
		// consultant in it before confirming.
		ToolScreens.tap(detail.findViewById(R.id.recycler), "王丽");
		pick("周明");
		detail.findViewById(R.id.sureTv).performClick();
		waitForDialog("带看确认完成");

		// A fresh screen for the same intent loads the filing again. It must show the newly chosen
		// consultant and hide sureTv, because the filing is now confirmed.
		ChannelDetailActivity again = Robolectric.buildActivity(ChannelDetailActivity.class, scanned).setup().get();
		waitUntil(() -> ToolScreens.texts(again.findViewById(R.id.recycler)).contains("周明"));
		assertEquals(View.GONE, again.findViewById(R.id.sureTv).getVisibility());
	}

	@Test
	public void aSecondConfirmOfTheSameFilingIsRefused() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		// filing() skips the QR round trip, since this test only concerns what happens after the
		// scan.
		Intent scanned = filing(main, "F1002");
		ChannelDetailActivity first = Robolectric.buildActivity(ChannelDetailActivity.class, scanned).setup().get();
		// Both screens are built before either confirms, so the second still offers sureTv. Its
		// refusal must therefore come from the confirm request itself.
		ChannelDetailActivity second = Robolectric.buildActivity(ChannelDetailActivity.class, scanned).setup().get();
		// each screen's confirm needs its own consultants' reply (王丽 preselected)
		waitUntil(() -> ToolScreens.texts(first.findViewById(R.id.recycler)).contains("王丽")
				&& ToolScreens.texts(second.findViewById(R.id.recycler)).contains("王丽"));
		first.findViewById(R.id.sureTv).performClick();
		waitForDialog("带看确认完成");
		// The reset keeps any earlier toast from satisfying the wait below.
		ShadowToast.reset();
		second.findViewById(R.id.sureTv).performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("报备F1002(陈晨)已带看确认,不能重复确认", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void scanSeveralFilingsPrintBeforeAndConfirmThemTogether() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		// The filingIds array puts three filings in one code, which gives the batch form of the
		// detail screen.
		ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class,
				scan(main, "{\"filingIds\":[\"F1001\",\"F1002\",\"F1003\"]}")).setup().get();
		waitUntil(() -> ToolScreens.texts(detail.findViewById(R.id.recycler)).contains("王丽"));
		String shown = ToolScreens.texts(detail.findViewById(R.id.recycler));
		assertTrue(shown, shown.contains("刘洋") && shown.contains("陈晨") && shown.contains("黄磊"));
		ShadowToast.reset();
		// Printing before confirmation is refused, and the toast names the first unconfirmed
		// filing, F1001.
		detail.findViewById(R.id.printTv).performClick();
		waitUntil(() -> ShadowToast.shownToastCount() > 0);
		assertEquals("报备F1001尚未带看确认,不能打印", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.sureTv).performClick();
		// One confirm covers all three filings, and the dialog reports the count, 3.
		waitForDialog("批量带看确认完成,共3条");
	}

	@Test
	public void printingAConfirmationFetchesAndOpensItsPdf() throws Exception {
		MainActivity main = loginAs("zhangsan", "123456");
		ChannelDetailActivity detail = Robolectric.buildActivity(ChannelDetailActivity.class, filing(main, "F2001")).setup().get();
		waitUntil(() -> ToolScreens.texts(detail.findViewById(R.id.recycler)).contains("吴刚"));
		detail.findViewById(R.id.sureTv).performClick();
		waitForDialog("带看确认完成");
		// The completion dialog's dialog_clear_sure button starts the print. The PDF is fetched
		// and TbsWebActivity is started with its local filePath.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_clear_sure).performClick();
		Intent[] opened = new Intent[1];
		// The one-element array carries the found intent out of the lambda, because a lambda may
		// only capture effectively final locals.
		waitUntil(() -> (opened[0] = Screens.nextScreen(detail)) != null);
		assertEquals(TbsWebActivity.class.getName(), opened[0].getComponent().getClassName());
		byte[] pdf = Files.readAllBytes(new File(opened[0].getStringExtra("filePath")).toPath());
		// ISO-8859-1 maps each byte to exactly one char. The raw PDF can therefore be searched for
		// literal strings such as (F2001) without decoding errors.
		String text = new String(pdf, StandardCharsets.ISO_8859_1);
		assertTrue(text.startsWith("%PDF") && text.contains("(F2001)") && text.contains("(13911110004)"));
		assertNotNull(Robolectric.buildActivity(TbsWebActivity.class, opened[0]).setup().get());
	}

	/** Opens the channel page from the main screen's menu and waits for the channel user. */
	private static View openChannel(MainActivity main) {
		ToolScreens.openMenu(main, "渠道", null);
		View page = main.findViewById(R.id.menuRecycler);
		// Waiting for 渠道经理 means the channel user's data has reached the page before callers read
		// or click it.
		waitUntil(() -> ToolScreens.texts(page).contains("渠道经理"));
		return page;
	}

	/** Scans a QR code holding this text from the channel page (a picture of it in the app's picture folder); the screen it opens. */
	private static Intent scan(MainActivity main, String text) throws Exception {
		openChannel(main);
		// The gallery lists BaseApplication.imagepath, so the picture is written there; mkdirs
		// covers a folder that does not exist yet.
		File folder = new File(BaseApplication.imagepath);
		folder.mkdirs();
		// QRCodeWriter gives a 300x300 bit matrix. Set bits become black pixels and clear bits
		// white, so the picture is an ordinary dark-on-light code.
		BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
		BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < 300; x++) {
			for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
		}
		// nanoTime in the file name keeps pictures from several scans in one run from overwriting
		// each other.
		File picture = new File(folder, "qr" + System.nanoTime() + ".png");
		ImageIO.write(image, "png", picture);
		// The last fragment is taken to be the channel page the menu just opened; its title's
		// right button starts the scan.
		java.util.List<android.support.v4.app.Fragment> pages = main.getSupportFragmentManager().getFragments();
		pages.get(pages.size() - 1).getView().findViewById(R.id.title_rightlinear).performClick();
		AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
		// When no gallery dialog appears, the error carries the latest toast, the folder path and
		// its file list, to show why.
		if (gallery == null) throw new AssertionError(ShadowToast.getTextOfLatestToast() + " " + BaseApplication.imagepath + " " + java.util.Arrays.toString(folder.list()));
		// Item 0 is the newest picture (in ImagePickerTest the newer file comes first), which is
		// the one just written.
		shadowOf(gallery).clickOnItem(0);
		Intent[] opened = new Intent[1];
		waitUntil(() -> (opened[0] = Screens.nextScreen(main)) != null);
		assertEquals(ChannelDetailActivity.class.getName(), opened[0].getComponent().getClassName());
		return opened[0];
	}

	/** The channel page opened and the screen a scan of this filing's code opens (for the rules after the scan). */
	private static Intent filing(MainActivity main, String id) {
		openChannel(main);
		// The extras are set by hand: filingId, with more set to false for the one-filing case
		// these tests use.
		return new Intent(main, ChannelDetailActivity.class).putExtra("filingId", id).putExtra("more", false);
	}

	/** Waits for the dialog showing this text (the latest toast tells why when none comes). */
	private static void waitForDialog(String text) {
		try {
			// The text is searched in the whole decor view, so it may sit in any view of the
			// dialog.
			waitUntil(() -> ShadowDialog.getLatestDialog() != null && ToolScreens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
		} catch (AssertionError e) {
			// waitUntil's AssertionError is replaced by one that names the expected text and the
			// latest toast.
			throw new AssertionError("no dialog " + text + "; toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	/** Picks the entry with this text in the list dialog showing now. */
	private static void pick(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = (ListView) dialog.findViewById(R.id.dialog_list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Items are compared through String.valueOf, so any adapter item whose toString equals
			// the text matches.
			if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
				// Position and id are both i, and no row view is passed, because only the list's
				// item click is needed.
				list.performItemClick(null, i, i);
				return;
			}
		}
		// Reaching here means no item matched, so the test fails with the missing text.
		throw new AssertionError("no entry " + text);
	}
}
