/*
 * Checks that two entry points, given file URLs of two temporary HTML pages, print the pages'
 * titles one per line in the order given. Output is captured by rebinding Clojure's output var on
 * the current thread.
 */
import static org.junit.Assert.assertEquals;

import clojure.lang.RT;
import clojure.lang.Var;
import java.io.File;
import java.io.StringWriter;
import java.nio.file.Files;
import java.util.function.Consumer;
import org.junit.Test;

public class TitlesTest {

	// Writes two pages titled First and Second, starts the program on their addresses, returns what it printed
	private static String titlesPrintedBy(Consumer<String[]> main) throws Exception {
		String[] urls = new String[2];
		String[] titles = {"First", "Second"};
		for (int i = 0; i < 2; i++) {
			File page = File.createTempFile("page", ".html");
			page.deleteOnExit();
			Files.writeString(page.toPath(), "<html><head><title>" + titles[i] + "</title></head><body></body></html>");
			// The page's file URI serves as the address passed to main.
			urls[i] = page.toURI().toString();
		}
		StringWriter out = new StringWriter();
		// Clojure printing on this thread now goes to out, and the finally block restores the
		// previous binding even if main throws.
		Var.pushThreadBindings(RT.map(RT.OUT, out));
		try {
			main.accept(urls);
		} finally {
			Var.popThreadBindings();
		}
		return out.toString();
	}

	@Test
	public void seleniumPrintsEachTitleInOrder() throws Exception {
		// %n makes the expected line separators match the platform's.
		assertEquals(String.format("First%nSecond%n"), titlesPrintedBy(pellavik.mod.selenium::main));
	}

	@Test
	public void galtevoCoreHandsItsAddressesToTheModule() throws Exception {
		assertEquals(String.format("First%nSecond%n"), titlesPrintedBy(galtevo.core::main));
	}
}
