import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs Main.main as a user does: result files in a temporary folder, then the appended report and
 * the console.
 */
public class MainTest {
	
	/**
	 * Start of the banner the report is expected to write above each folder's section, so counting
	 * it gives the number of folder sections: ten for choice "-1", none for "-2".
	 */
	static final String BANNER = "/**********************************************";
	
	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so result files and
	 * report.txt never carry over between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	// A correct 13-word line: 5 = c, 6 = in2, 9/10 = score and time of c, 11/12 = score and time of in2
	static String line(int c, int in2, double score_c, double time_c, double score_i, double time_i){
		// Doubles print through concatenation, so line(8, 12, 1, 1, 1, 1) gives "g 1 2 3 4 8 12 7
		// 8 1.0 1.0 1.0 1.0".
		return "g 1 2 3 4 "+c+" "+in2+" 7 8 "+score_c+" "+time_c+" "+score_i+" "+time_i;
	}
	
	void write(String name, String... lines) throws IOException {
		// Files.write ends each string with a line separator and creates or truncates the file.
		Files.write(new File(folder.getRoot(), name).toPath(), Arrays.asList(lines));
	}
	
	String prefix(){
		// The trailing separator matters because main is expected to append folder names directly,
		// as in the console message "File <prefix>red-graphs-100-200 has not been found."
		return folder.getRoot().getPath()+File.separator;
	}
	
	File report_file(){
		return new File(folder.getRoot(), "report.txt");
	}
	
	// Runs main and returns what it printed on the console
	String run(String choice){
		// Kept so the finally block restores the real stream even when main throws, as in the
		// NumberFormatException test.
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		System.setOut(new PrintStream(console, true));
		try {
			Main.main(new String[]{prefix(), report_file().getPath(), choice});
		} finally {
			System.setOut(out);
		}
		return console.toString();
	}
	
	String report() throws IOException {
		return new String(Files.readAllBytes(report_file().toPath()));
	}
	
	// The lines of text from the one holding marker on
	static String[] from(String text, String marker){
		// indexOf finds the marker and lastIndexOf steps back to the newline before it, so element
		// 0 is the whole marker line; on the first line lastIndexOf gives -1 and the +1 starts at
		// 0.
		return text.substring(text.lastIndexOf("\n", text.indexOf(marker)) + 1).split("\n");
	}
	
	static int count(String text, String part){
		// Limit -1 keeps trailing empty pieces, so a part at the very end still counts: "a*b*"
		// split on "*" gives 3 pieces, count 2.
		return text.split(Pattern.quote(part), -1).length - 1;
	}
	
	@Test
	public void one_folder_gets_its_banner_and_statistics() throws IOException {
		// The two-word "x y" line counts as a looked but incorrect instance, giving 3 looked with
		// 2 correct; c values 8 and 23 fall in the 10 and 25 buckets.
		write("red-graphs-300-400", "x y", line(8, 12, 1, 1, 1, 1), line(23, 12, -1, 1, 1, 1));
		run("7");
		String[] lines = report().split("\n");
		assertEquals(BANNER+"red-graphs-300-400**********************************************/", lines[0]);
		assertEquals("Number of looked instances : 3 on a total of 62473 instances (2 correct, 1 incorrect) ", lines[1]);
		assertEquals("10 : 1 (50%) / 15 : 1 (50%) / 20 : 1 (50%) / 25 : 2 (100%) / 30 : 2 (100%)", lines[3]);
		assertEquals("10 : 0 (0%) / 15 : 2 (100%) / 20 : 2 (100%) / 25 : 2 (100%) / 30 : 2 (100%)", lines[7]);
	}
	
	@Test
	public void each_folder_gets_its_own_report_and_a_missing_file_is_skipped() throws IOException {
		write("graphs-100-200", line(8, 8, 1, 1, 1, 1));
		write("graphs-200-300", line(8, 8, 1, 1, 1, 1), "x y");
		String console = run("-1");
		String report = report();
		// Ten banners and each name of Main.name_folders once: every folder gets a section, even
		// one whose file is missing, which then shows 0 looked.
		assertEquals(10, count(report, BANNER));
		for(String name : Main.name_folders)
			assertEquals(1, count(report, "*"+name+"*"));
		assertTrue(report.contains("Number of looked instances : 1 on a total of 271 instances (1 correct, 0 incorrect)"));
		assertTrue(report.contains("Number of looked instances : 2 on a total of 15494 instances (1 correct, 1 incorrect)"));
		assertTrue(report.contains("Number of looked instances : 0 on a total of 13 instances (0 correct, 0 incorrect)"));
		assertTrue(console.contains("File "+prefix()+"red-graphs-100-200 has not been found."));
	}
	
	@Test
	public void all_folders_together_sum_into_one_report() throws IOException {
		write("graphs-100-200", line(8, 8, 1, 1, 1, 1), "x y");
		write("red-graphs-500-600", line(23, 8, 1, 1, 1, 1));
		run("-2");
		String report = report();
		// Three looked instances: two lines of graphs-100-200 plus one of red-graphs-500-600,
		// summed without banners.
		assertEquals(0, count(report, BANNER));
		String[] lines = report.split("\n");
		assertEquals("Number of looked instances : 3 on a total of 630158 instances (2 correct, 1 incorrect) ", lines[0]);
		assertEquals("10 : 1 (50%) / 15 : 1 (50%) / 20 : 1 (50%) / 25 : 2 (100%) / 30 : 2 (100%)", lines[2]);
	}
	
	@Test(expected = IllegalArgumentException.class)
	public void two_arguments_are_refused(){
		// The choice argument is missing.
		Main.main(new String[]{prefix(), report_file().getPath()});
	}
	
	@Test
	public void c_and_in2_buckets_round_up_and_accumulate() throws IOException {
		// c 8, 11, 15 and 60 land in 10, 15, 15 and inf; a value equal to a bound counts there,
		// and buckets are cumulative, so 15 holds 3 of 4.
		write("graphs-100-200", line(8, 10, 1, 1, 1, 1), line(11, 23, 1, 1, 1, 1), line(15, 50, 1, 1, 1, 1), line(60, 51, 1, 1, 1, 1));
		run("0");
		String[] c = from(report(), "Number of instances with c less");
		assertEquals("10 : 1 (25%) / 15 : 3 (75%) / 20 : 3 (75%) / 25 : 3 (75%) / 30 : 3 (75%)", c[1]);
		assertEquals("35 : 3 (75%) / 40 : 3 (75%) / 45 : 3 (75%) / 50 : 3 (75%) / inf : 4 (100%)", c[2]);
		String[] in2 = from(report(), "Number of instances with in2 less");
		assertEquals("10 : 1 (25%) / 15 : 1 (25%) / 20 : 1 (25%) / 25 : 2 (50%) / 30 : 2 (50%)", in2[1]);
		assertEquals("35 : 2 (50%) / 40 : 2 (50%) / 45 : 2 (50%) / 50 : 3 (75%) / inf : 4 (100%)", in2[2]);
	}
	
	@Test
	public void zero_score_counts_as_solved_but_leaves_the_positive_part() throws IOException {
		// First line has c score 0 and in2 1, second c 2 and in2 -1, third both -1; so for >= 0
		// the first is "both" and the second "only_c".
		write("graphs-100-200", line(8, 8, 0, 1, 1, 1), line(8, 8, 2, 1, -1, 1), line(8, 8, -1, 1, -1, 1));
		run("0");
		String[] solved = from(report(), "w(T) >= 0");
		assertEquals("solved_c : 2, solved_in2 : 1", solved[1]);
		assertEquals("only_c : 1, only_in2 : 0 and both : 1", solved[2]);
		String[] positive = from(report(), "w(T) >  0");
		assertEquals("solved_c : 1, solved_in2 : 1", positive[1]);
		assertEquals("only_c : 1, only_in2 : 1 and both : 0", positive[2]);
		// 1 solved with c > 0 out of 3 correct less the one with a zero score
		assertTrue(positive[5].startsWith("10 : 1 (50%) / "));
		String[] positive_time = from(String.join("\n", positive), "solved by c algorithm in less");
		// Splits again from the joined positive part so the search skips the earlier ">= 0" time
		// block.
		assertTrue(positive_time[1].startsWith("5 : 1 (50%) / "));
	}
	
	@Test
	public void times_count_in_whole_seconds_up_to_60() throws IOException {
		// Times 5.9, 10.0, 60.5 and 61.0 are expected in buckets 5, 10, 60 and none, so a time
		// counts by its whole seconds, and past 60 it is left out.
		write("graphs-100-200", line(8, 8, 1, 5.9, -1, 1), line(8, 8, 1, 10.0, -1, 1), line(8, 8, 1, 60.5, -1, 1), line(8, 8, 1, 61.0, -1, 1));
		run("0");
		String[] time = from(report(), "solved by c algorithm in less");
		assertEquals("5 : 1 (25%) / 10 : 2 (50%) / 15 : 2 (50%) / 20 : 2 (50%) / 25 : 2 (50%) / 30 : 2 (50%)", time[1]);
		assertEquals("35 : 2 (50%) / 40 : 2 (50%) / 45 : 2 (50%) / 50 : 2 (50%) / 55 : 2 (50%) / 60 : 3 (75%)", time[2]);
	}
	
	@Test
	public void a_line_of_another_shape_stops_the_file() throws IOException {
		write("graphs-100-200", "x y", "a b c", line(8, 8, 1, 1, 1, 1));
		String console = run("0");
		// Reading stops at the three-word line, so the later correct line is never looked at; "x
		// y" is the one incorrect instance.
		assertTrue(console.contains("Error in "+prefix()+"graphs-100-200 for line : a b c"));
		assertTrue(report().contains("Number of looked instances : 1 on a total of 271 instances (0 correct, 1 incorrect)"));
	}
	
	@Test
	public void a_non_numeric_field_stops_the_run_and_closes_the_file() throws IOException {
		write("graphs-100-200", line(8, 8, 1, 1, 1, 1).replace(" 8 8 ", " x 8 "));
		// /proc/self/fd lists this process's open descriptors; the same count afterwards shows the
		// file was closed when parsing threw.
		File open_files = new File("/proc/self/fd");
		int before = open_files.list().length;
		// The "x" in the c position makes number parsing fail.
		assertThrows(NumberFormatException.class, () -> run("0"));
		assertEquals(before, open_files.list().length);
	}
	
	@Test
	public void a_second_run_appends() throws IOException {
		write("graphs-100-200", line(8, 8, 1, 1, 1, 1));
		run("0");
		run("0");
		// Two runs leave two sections, so the report is appended to, not replaced.
		assertEquals(2, count(report(), "*graphs-100-200*"));
	}
}
