// Part of the replacement server: the channel area. Starts the channel service's replacement
// (ChannelServer, one per run, its filings and takings reset from the data's "channel" part for each
// replacement server) and gives login its address as settings.channelUrl. Serves
// getPdfFilePath ["ChannelCustomerSureVoucher", {token, filingId: "id" or "id1,id2"}]: a PDF of the
// confirmation of the taken filings, stored in FileStore; answers {newPath, msg}.
package server;

import channel.ChannelServer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static server.ReplacementServer.ServiceException;
import static server.ReplacementServer.string;

final class ChannelServices {
	private static ChannelServer channel;

	private ChannelServices() {
	}

	static void register(ReplacementServer server, JsonObject data, FileStore files) {
		JsonObject channelData = data.has("channel") ? data.getAsJsonObject("channel") : new JsonObject();
		try {
			synchronized (ChannelServices.class) {
				if (channel == null) channel = new ChannelServer(channelData).start(0);
				else channel.reset(channelData);
			}
		} catch (IOException e) {
			throw new IllegalStateException("渠道服务无法启动", e);
		}
		data.getAsJsonObject("settings").addProperty("channelUrl", channel.url());
		server.service("getPdfFilePath", c -> pdfFilePath(c.string(0), c.object(1), files));
	}

	/** The channel service's replacement of this run. */
	static ChannelServer channel() {
		return channel;
	}

	private static JsonElement pdfFilePath(String voucher, JsonObject args, FileStore files) throws ServiceException {
		if (!"ChannelCustomerSureVoucher".equals(voucher)) throw new ServiceException("未知的单据 " + voucher);
		if (!channel.validToken(string(args, "token"))) throw new ServiceException("渠道token无效,请重新获取");
		String ids = string(args, "filingId");
		if (ids == null || ids.trim().isEmpty()) throw new ServiceException("报备编号为空");
		List<String[]> lines = new ArrayList<>();
		lines.add(new String[]{"带看确认单", ""});
		for (String id : ids.split(",")) {
			JsonObject filing = channel.filing(id.trim());
			if (filing == null) throw new ServiceException("报备不存在: " + id);
			JsonObject taking = channel.takingOf(id.trim());
			if (taking == null) throw new ServiceException("报备" + id + "尚未带看确认,不能打印");
			lines.add(new String[]{"", ""});
			lines.add(new String[]{"报备编号", id.trim()});
			lines.add(new String[]{"楼盘名称", string(channel.estate(string(filing, "estateId")), "name")});
			lines.add(new String[]{"分销公司", string(filing, "companyName")});
			lines.add(new String[]{"渠道专员", string(filing, "pickEmployeeName")});
			lines.add(new String[]{"客户姓名", string(filing, "userName")});
			lines.add(new String[]{"客户电话", string(filing, "userTel")});
			lines.add(new String[]{"报备时间", string(filing, "createDate")});
			lines.add(new String[]{"置业顾问", string(taking, "userName")});
			lines.add(new String[]{"带看时间", string(taking, "takingDate")});
		}
		JsonObject result = new JsonObject();
		try {
			result.addProperty("newPath", files.store("confirm.pdf", pdf(lines)));
		} catch (IOException e) {
			throw new ServiceException("确认单生成失败 " + e.getMessage());
		}
		result.addProperty("msg", "确认单已生成");
		result.addProperty("success", true);
		return result;
	}

	/** A one-page PDF of label/value lines: Chinese text in the STSong-Light CID font, plain ASCII values in Helvetica. */
	static byte[] pdf(List<String[]> lines) {
		StringBuilder content = new StringBuilder("BT\n");
		int y = 790;
		for (String[] line : lines) {
			text(content, line[0], 60, y, line[1].isEmpty() && !line[0].isEmpty() && y == 790 ? 20 : 12);
			text(content, line[1], 160, y, 12);
			y -= y == 790 ? 30 : 18;
		}
		content.append("ET\n");
		byte[] stream = content.toString().getBytes(StandardCharsets.ISO_8859_1);
		String[] objects = {
				"<< /Type /Catalog /Pages 2 0 R >>",
				"<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
				"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 5 0 R /F2 8 0 R >> >> /Contents 4 0 R >>",
				null,
				"<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [6 0 R] >>",
				"<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 7 0 R >>",
				"<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>",
				"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"};
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		List<Integer> offsets = new ArrayList<>();
		write(out, "%PDF-1.4\n");
		for (int i = 0; i < objects.length; i++) {
			offsets.add(out.size());
			write(out, (i + 1) + " 0 obj\n");
			if (objects[i] == null) {
				write(out, "<< /Length " + stream.length + " >>\nstream\n");
				out.write(stream, 0, stream.length);
				write(out, "endstream");
			} else {
				write(out, objects[i]);
			}
			write(out, "\nendobj\n");
		}
		int xref = out.size();
		write(out, "xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
		for (int offset : offsets) write(out, String.format("%010d 00000 n \n", offset));
		write(out, "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
		return out.toByteArray();
	}

	private static void text(StringBuilder content, String text, int x, int y, int size) {
		if (text == null || text.isEmpty()) return;
		boolean ascii = text.chars().allMatch(ch -> ch < 128);
		content.append(ascii ? "/F2 " : "/F1 ").append(size).append(" Tf 1 0 0 1 ").append(x).append(' ').append(y).append(" Tm ");
		if (ascii) {
			content.append('(').append(text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj\n");
		} else {
			content.append('<');
			for (char ch : text.toCharArray()) content.append(String.format("%04X", (int) ch));
			content.append("> Tj\n");
		}
	}

	private static void write(ByteArrayOutputStream out, String s) {
		byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
		out.write(bytes, 0, bytes.length);
	}
}
