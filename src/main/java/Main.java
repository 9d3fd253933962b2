/*
 * Reads result files, one per folder of graph instances, in which each line describes one
 * instance, and counts how many instances the c and in2 algorithms solved, grouped by the
 * instance's c and in2 values and by run time. main chooses one folder, each folder in turn, or
 * all folders together. For each report it builds a Main, adds the folder sizes to total_f, calls
 * read_file to fill the counters and then write_in_file, which appends the text of toString to the
 * output file. All counts live in the fields of one Main, so a report covers exactly the files
 * read into that object. The histograms are cumulative: an instance is added to its own bucket and
 * to every higher one.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.text.DecimalFormat;

/**
 * Each Main object is one analysis: a set of counters that read_file fills and toString prints.
 */
public class Main {
	
	/**
	 * Paired by index with number_folders. Both tables must keep the same order and length, as the
	 * loops in main assume.
	 */
	static String[] name_folders = {
		"graphs-100-200",
		"graphs-200-300",
		"graphs-300-400",
		"graphs-400-500",
		"graphs-500-600",
		"red-graphs-100-200",
		"red-graphs-200-300",
		"red-graphs-300-400",
		"red-graphs-400-500",
		"red-graphs-500-600"
	};
	
	/**
	 * Expected number of instances per folder. main adds the entry for each folder it reads to
	 * total_f, so the "on a total of" figure comes from this table and not from counting lines.
	 */
	static int[] number_folders = {
		271,
		15494,
		75560,
		166388,
		74484,
		13,
		8208,
		62473,
		155618,
		71649
	};
			
	/**
	 * Also decides whether toString prints a banner. main passes the raw choice, so the combined
	 * run stores a value below -1.
	 */
	int index_folder; // Index of the folder, negative when the folders are combined
	int looked_f; // Number of instances looked at
	int total_f; // Total number of instances in the read folders
	/**
	 * A line counts here when it splits into 13 space-separated fields. This count is the
	 * denominator of the first histograms and of the time tables.
	 */
	int correct_f; // Number of instances with a good statistic for c or in2
	int incorrect_f; // Number of instances with no good statistic for c or in2
	int classic_red_c; // Number of classic instances (non reduced) with a good statistic for c
	int classic_red_i; // Number of classic instances (non reduced) with a good statistic for in2
	
	// Number of instances with :
	int[] nb_c;
	/**
	 * nb_c and nb_i are cumulative: entry k counts correct instances whose value lies in bucket k
	 * or any lower bucket, so entry 9 always equals correct_f.
	 */
	int[] nb_i;
	/**
	 * Instances whose c score is >= 0, which read_file treats as solved by the c algorithm.
	 * solved_i applies the same test to the in2 score.
	 */
	int solved_c;
	int solved_i;
	/**
	 * only_c, only_i and both split the solved instances into disjoint groups, so solved_c =
	 * only_c + both and solved_i = only_i + both.
	 */
	int only_c;
	int only_i;
	int both;
	
	// Number of instances with c/in2 solved by c algorithm :
	int[] nb_c_for_c;
	/**
	 * nb_c_for_c uses the c buckets for instances the c algorithm solved. nb_i_for_c uses the same
	 * c buckets for instances the in2 algorithm solved.
	 */
	int[] nb_i_for_c;
	// Number of instances with c/in2 solved by in2 algorithm :
	int[] nb_c_for_i;
	/**
	 * nb_c_for_i and nb_i_for_i do the same over the in2 buckets, for the c and in2 algorithms
	 * respectively.
	 */
	int[] nb_i_for_i;
	// Time comparaison for all instances :
	int[] nb_c_sec;
	/**
	 * Indexed by whole seconds from 0 to 60. Entry s counts solved instances whose truncated run
	 * time is at most s seconds.
	 */
	int[] nb_i_sec;
	
	/**
	 * The w_ counters repeat the ones above with the test score > 0 instead of >= 0, so an
	 * instance with a score of exactly 0 is left out of them.
	 */
	int w_solved_c;
	int w_solved_i;
	int w_only_c;
	int w_only_i;
	int w_both;
	int[] w_nb_c_for_c;
	int[] w_nb_i_for_c;
	int[] w_nb_c_for_i;
	int[] w_nb_i_for_i;
	int[] w_nb_c_sec;
	int[] w_nb_i_sec;
	/**
	 * w_null_c and w_null_i count, cumulatively over the c and in2 buckets, instances where either
	 * score is exactly 0. toString subtracts them from the denominators of the w > 0 tables.
	 */
	int[] w_null_c;
	int[] w_null_i;
	
	
	/**
	 * Starts every counter at zero. The c and in2 histograms have 10 buckets, and the time tables
	 * have 61 entries so that seconds 0 to 60 serve directly as indices.
	 */
	public Main (int index_folder){
		this.index_folder = index_folder;
		looked_f = 0;
		total_f = 0;
		correct_f = 0;
		incorrect_f = 0;
		classic_red_c = 0;
		classic_red_i = 0;
		nb_c = new int[10]; // 0 for <=10, 1 for <=15, 2 for <=20, ..., 9 for infinity
		nb_i = new int[10]; // 0 for <=10, 1 for <=15, 2 for <=20, ..., 9 for infinity
		solved_c = 0;
		solved_i = 0;
		only_c = 0;
		only_i = 0;
		both = 0;

		nb_c_for_c = new int[10];
		nb_i_for_c = new int[10];
		
		nb_c_for_i = new int[10];
		nb_i_for_i = new int[10];
		
		nb_c_sec = new int[61];
		nb_i_sec = new int[61];
		
		w_solved_c = 0;
		w_solved_i = 0;
		w_only_c = 0;
		w_only_i = 0;
		w_both = 0;

		w_nb_c_for_c = new int[10];
		w_nb_i_for_c = new int[10];
		
		w_nb_c_for_i = new int[10];
		w_nb_i_for_i = new int[10];
		
		w_nb_c_sec = new int[61];
		w_nb_i_sec = new int[61];
		
		w_null_c = new int[10];
		w_null_i = new int[10];
	}
	
	/**
	 * Builds the whole report as one string. It first prints the c and in2 histograms as shares of
	 * correct_f. Then, for score >= 0 and again for score > 0, it prints the solved counts, each
	 * algorithm's solve rate per bucket, and the time tables. Each ten-bucket table takes two
	 * lines: buckets 0 to 4 labelled 10 to 30, then buckets 5 to 8 labelled 35 to 50, plus inf.
	 */
	public String toString(){
		String res = "";
		// The pattern #.## prints at most two decimals and drops trailing zeros, so 12.5 stays
		// 12.5 and 33.333 becomes 33.33.
		DecimalFormat df = new DecimalFormat("#.##");
		
		// Only a single-folder analysis (index_folder >= 0) gets a folder-name banner. The combined
		// analysis uses a negative index and has none.
		if(index_folder > -1){
			res += "/**********************************************"+name_folders[index_folder]+"**********************************************/\n";
		}

		res += "Number of looked instances : "+looked_f+" on a total of "+total_f+" instances ("+correct_f+" correct, "+incorrect_f+" incorrect) \n";
		res += "Number of instances with c less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		
		// These shares divide by correct_f. The division is on doubles, so a run with no correct
		// line throws no exception.
		double tmp = 100.0*nb_c[0]/correct_f;
	
		res += "10 : "+nb_c[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			tmp = 100.0*nb_c[i]/correct_f;
			// The label 10+5*i is the bucket's upper bound: i=1 prints 15 and i=4 prints 30.
			res += " / "+(10+5*i)+" : "+nb_c[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		tmp = 100.0*nb_c[5]/correct_f;
		res += "35 : "+nb_c[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			tmp = 100.0*nb_c[i]/correct_f;
			res += " / "+(10+5*i)+" : "+nb_c[i]+" ("+df.format(tmp)+"%)";
		}
		tmp = 100.0*nb_c[9]/correct_f;
		res += " / inf : "+nb_c[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		
		res += "Number of instances with in2 less or equal than 10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		
		tmp =100.0*nb_i[0]/correct_f;
		res += "10 : "+nb_i[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			tmp = 100.0*nb_i[i]/correct_f;
			res += " / "+(10+5*i)+" : "+nb_i[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		tmp = 100.0*nb_i[5]/correct_f;
		res += "35 : "+nb_i[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			tmp = 100.0*nb_i[i]/correct_f;
			res += " / "+(10+5*i)+" : "+nb_i[i]+" ("+df.format(tmp)+"%)";
		}
		tmp = 100.0*nb_i[9]/correct_f;
		res += " / inf : "+nb_i[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n\n";
		
		res += "/********** For instances solved with w(T) >= 0 : **********/ \n";
		res += "solved_c : "+solved_c+", solved_in2 : "+solved_i+"\n";
		res += "only_c : "+only_c+", only_in2 : "+only_i+" and both : "+both+"\n";
		res += "Percentage computation : ( number of instances solved with weight >= 0 ) / (total number of instances with correct stat for c or in2)\n\n";
		
		res += "Number of instances solved by c algorithm with c less or equal than     10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		// A bucket's solve rate divides by the number of correct instances in that bucket, and an
		// empty bucket is shown as 100% instead of dividing by zero. For example, nb_c[3]=20 and
		// nb_c_for_c[3]=15 print "25 : 15 (75%)".
		if (nb_c[0] != 0)
			tmp =100.0*nb_c_for_c[0]/nb_c[0];
		else
			tmp = 100;
		res += "10 : "+nb_c_for_c[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if (nb_c[i] != 0)
				tmp = 100.0*nb_c_for_c[i]/nb_c[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_c_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if (nb_c[5] != 0)
			tmp = 100.0*nb_c_for_c[5]/nb_c[5];
		else
			tmp = 100;
		res += "35 : "+nb_c_for_c[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if (nb_c[i] != 0)
				tmp = 100.0*nb_c_for_c[i]/nb_c[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_c_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		if (nb_c[9] != 0)
			tmp = 100.0*nb_c_for_c[9]/nb_c[9];
		else
			tmp = 100;
		res += " / inf : "+nb_c_for_c[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		
		res += "Number of instances solved by in2 algorithm with c less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		// Same c buckets, but counting instances solved by in2, so this table and the previous one
		// compare both algorithms on the same groups.
		if (nb_c[0] != 0)
			tmp = 100.0*nb_i_for_c[0]/nb_c[0];
		else
			tmp = 100;
		res += "10 : "+nb_i_for_c[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if (nb_c[i] != 0)
				tmp = 100.0*nb_i_for_c[i]/nb_c[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_i_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if (nb_c[5] != 0)
			tmp = 100.0*nb_i_for_c[5]/nb_c[5];
		else
			tmp = 100;
		res += "35 : "+nb_i_for_c[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if (nb_c[i] != 0)
				tmp = 100.0*nb_i_for_c[i]/nb_c[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_i_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		if (nb_c[9] != 0)
			tmp = 100.0*nb_i_for_c[9]/nb_c[9];
		else
			tmp = 100;
		res += " / inf : "+nb_i_for_c[9]+" ("+df.format(tmp)+"%)";
		
		res += "\n\n";
		
		// Switches to the in2 buckets, so the denominator becomes nb_i.
		res += "Number of instances solved by c algorithm with in2 less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		
		if (nb_i[0] != 0)
			tmp = 100.0*nb_c_for_i[0]/nb_i[0];
		else
			tmp = 100;
		res += "10 : "+nb_c_for_i[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if (nb_i[i] != 0)
				tmp = 100.0*nb_c_for_i[i]/nb_i[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_c_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if (nb_i[5] != 0)
			tmp = 100.0*nb_c_for_i[5]/nb_i[5];
		else
			tmp = 100;
		res += "35 : "+nb_c_for_i[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if (nb_i[i] != 0)
				tmp = 100.0*nb_c_for_i[i]/nb_i[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_c_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		if (nb_i[9] != 0)
			tmp = 100.0*nb_c_for_i[9]/nb_i[9];
		else
			tmp = 100;
		res += " / inf : "+nb_c_for_i[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		
		res += "Number of instances solved by in2 algorithm with in2 less or equal than 10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		
		if (nb_i[0] != 0)
			tmp = 100.0*nb_i_for_i[0]/nb_i[0];
		else
			tmp = 100;
		res += "10 : "+nb_i_for_i[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if (nb_i[i] != 0)
				tmp = 100.0*nb_i_for_i[i]/nb_i[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_i_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if (nb_i[5] != 0)
			tmp = 100.0*nb_i_for_i[5]/nb_i[5];
		else
			tmp = 100;
		res += "35 : "+nb_i_for_i[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if (nb_i[i] != 0)
				tmp = 100.0*nb_i_for_i[i]/nb_i[i];
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+nb_i_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		if (nb_i[9] != 0)
			tmp = 100.0*nb_i_for_i[9]/nb_i[9];
		else
			tmp = 100;
		res += " / inf : "+nb_i_for_i[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		
		// Time comparaison :
		res += "/********** Time comparaison  : **********/ \n";
		res += "Number of instances solved by c algorithm in less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / 55 / 60 seconds : \n";

		// The time rows print index 5, then every fifth index up to 60. read_file also fills the
		// indices in between, but they are not printed.
		tmp = 100.0*nb_c_sec[5]/correct_f;
		
		res += "5 : "+nb_c_sec[5]+" ("+df.format(tmp)+"%)";
		for(int i=10 ; i<31 ; i+=5){
			tmp = 100.0*nb_c_sec[i]/correct_f;
			res += " / "+i+" : "+nb_c_sec[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		tmp = 100.0*nb_c_sec[35]/correct_f;
		res += "35 : "+nb_c_sec[35]+" ("+df.format(tmp)+"%)";
		for(int i=40 ; i<61 ; i+=5){
			tmp = 100.0*nb_c_sec[i]/correct_f;
			res += " / "+i+" : "+nb_c_sec[i]+" ("+df.format(tmp)+"%)";
		}

		res += "\n\n";
		res += "Number of instances solved by in2 algorithm in less or equal than 10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / 55 / 60 seconds : \n";
		
		tmp = 100.0*nb_i_sec[5]/correct_f;
		res += "5 : "+nb_i_sec[5]+" ("+df.format(tmp)+"%)";
		for(int i=10 ; i<31 ; i+=5){
			tmp = 100.0*nb_i_sec[i]/correct_f;
			res += " / "+i+" : "+nb_i_sec[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		tmp = 100.0*nb_i_sec[35]/correct_f;
		res += "35 : "+nb_i_sec[35]+" ("+df.format(tmp)+"%)";
		for(int i=40 ; i<61 ; i+=5){
			tmp = 100.0*nb_i_sec[i]/correct_f;
			res += " / "+i+" : "+nb_i_sec[i]+" ("+df.format(tmp)+"%)";
		}
		
		res += "\n\n";
	
		res += "\n";
		
		
		
		
		res += "/********** For instances solved with w(T) >  0 : **********/ \n";
		res += "solved_c : "+w_solved_c+", solved_in2 : "+w_solved_i+"\n";
		res += "only_c : "+w_only_c+", only_in2 : "+w_only_i+" and both : "+w_both+"\n";
		res += "Percentage computation : ( number of instances solved with weight > 0 ) / " +
				"( (total number of instances with correct stat for c or in2) - (number of instances solved with weight == 0 and with correct stat for c or in2) )\n\n";
		
		// Each denominator removes the bucket's instances where either score was 0. For example,
		// nb_c[2]=8, w_null_c[2]=3 and w_nb_c_for_c[2]=4 give 4/(8-3) = 80%. When every instance
		// of a bucket had a zero score, 100% is printed.
		if( (nb_c[0]-w_null_c[0]) != 0)
			tmp =100.0*w_nb_c_for_c[0]/(nb_c[0]-w_null_c[0]);
		else
			tmp = 100;
		res += "10 : "+w_nb_c_for_c[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if( (nb_c[i]-w_null_c[i]) != 0)
				tmp = 100.0*w_nb_c_for_c[i]/(nb_c[i]-w_null_c[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_c_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if( (nb_c[5]-w_null_c[5]) != 0)
			tmp = 100.0*w_nb_c_for_c[5]/(nb_c[5]-w_null_c[5]);
		else
			tmp = 100;
		res += "35 : "+w_nb_c_for_c[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if( (nb_c[i]-w_null_c[i]) != 0)
				tmp = 100.0*w_nb_c_for_c[i]/(nb_c[i]-w_null_c[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_c_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		if( (nb_c[9]-w_null_c[9]) != 0)
			tmp = 100.0*w_nb_c_for_c[9]/(nb_c[9]-w_null_c[9]);
		else
			tmp = 100;
		res += " / inf : "+w_nb_c_for_c[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		
		res += "Number of instances solved by in2 algorithm with c less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		if( (nb_c[0]-w_null_c[0]) != 0)
			tmp = 100.0*w_nb_i_for_c[0]/(nb_c[0]-w_null_c[0]);
		else
			tmp = 100;
		res += "10 : "+w_nb_i_for_c[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if( (nb_c[i]-w_null_c[i]) != 0)
				tmp = 100.0*w_nb_i_for_c[i]/(nb_c[i]-w_null_c[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_i_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if( (nb_c[5]-w_null_c[5]) != 0)
			tmp = 100.0*w_nb_i_for_c[5]/(nb_c[5]-w_null_c[5]);
		else
			tmp = 100;
		res += "35 : "+w_nb_i_for_c[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if( (nb_c[i]-w_null_c[i]) != 0)
				tmp = 100.0*w_nb_i_for_c[i]/(nb_c[i]-w_null_c[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_i_for_c[i]+" ("+df.format(tmp)+"%)";
		}
		if( (nb_c[9]-w_null_c[9]) != 0)
			tmp = 100.0*w_nb_i_for_c[9]/(nb_c[9]-w_null_c[9]);
		else
			tmp = 100;
		res += " / inf : "+w_nb_i_for_c[9]+" ("+df.format(tmp)+"%)";
		
		res += "\n\n";
		
		res += "Number of instances solved by c algorithm with in2 less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";
		if( (nb_i[0]-w_null_i[0]) != 0)
			tmp = 100.0*w_nb_c_for_i[0]/(nb_i[0]-w_null_i[0]);
		else
			tmp = 100;
		res += "10 : "+w_nb_c_for_i[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if( (nb_i[i]-w_null_i[i]) != 0)
				tmp = 100.0*w_nb_c_for_i[i]/(nb_i[i]-w_null_i[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_c_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if( (nb_i[5]-w_null_i[5]) != 0)
			tmp = 100.0*w_nb_c_for_i[5]/(nb_i[5]-w_null_i[5]);
		else
			tmp = 100;
		res += "35 : "+w_nb_c_for_i[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if( (nb_i[i]-w_null_i[i]) != 0)
				tmp = 100.0*w_nb_c_for_i[i]/(nb_i[i]-w_null_i[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_c_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		if( (nb_i[9]-w_null_i[9]) != 0)
			tmp = 100.0*w_nb_c_for_i[9]/(nb_i[9]-w_null_i[9]);
		else
			tmp = 100;
		res += " / inf : "+w_nb_c_for_i[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		
		res += "Number of instances solved by in2 algorithm with in2 less or equal than 10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / infinity : \n";	
		if( (nb_i[0]-w_null_i[0]) != 0)
			tmp = 100.0*w_nb_i_for_i[0]/(nb_i[0]-w_null_i[0]);
		else
			tmp = 100;
		res += "10 : "+w_nb_i_for_i[0]+" ("+df.format(tmp)+"%)";
		for(int i=1 ; i<5 ; i++){
			if( (nb_i[i]-w_null_i[i]) != 0)
				tmp = 100.0*w_nb_i_for_i[i]/(nb_i[i]-w_null_i[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_i_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if( (nb_i[5]-w_null_i[5]) != 0)
			tmp = 100.0*w_nb_i_for_i[5]/(nb_i[5]-w_null_i[5]);
		else
			tmp = 100;
		res += "35 : "+w_nb_i_for_i[5]+" ("+df.format(tmp)+"%)";
		for(int i=6 ; i<9 ; i++){
			if( (nb_i[i]-w_null_i[i]) != 0)
				tmp = 100.0*w_nb_i_for_i[i]/(nb_i[i]-w_null_i[i]);
			else
				tmp = 100;
			res += " / "+(10+5*i)+" : "+w_nb_i_for_i[i]+" ("+df.format(tmp)+"%)";
		}
		if( (nb_i[9]-w_null_i[9]) != 0)
			tmp = 100.0*w_nb_i_for_i[9]/(nb_i[9]-w_null_i[9]);
		else
			tmp = 100;
		res += " / inf : "+w_nb_i_for_i[9]+" ("+df.format(tmp)+"%)";
		res += "\n\n";
		res += "/********** Time comparaison  : **********/ \n";
		res += "Number of instances solved by c algorithm in less or equal than   10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / 55 / 60 seconds : \n";
		
		// Because w_null_c is cumulative, its last entry holds every correct instance with a zero
		// score, so the time shares divide by correct_f minus that count.
		if(correct_f - w_null_c[w_null_c.length-1] > 0)
			tmp = 100.0*w_nb_c_sec[5]/(correct_f - w_null_c[w_null_c.length-1]);
		else
			tmp = 100;
		res += "5 : "+w_nb_c_sec[5]+" ("+df.format(tmp)+"%)";
		for(int i=10 ; i<31 ; i+=5){
			if(correct_f - w_null_c[w_null_c.length-1] > 0)
				tmp = 100.0*w_nb_c_sec[i]/(correct_f - w_null_c[w_null_c.length-1]);
			else
				tmp = 100;
			res += " / "+i+" : "+w_nb_c_sec[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if(correct_f - w_null_c[w_null_c.length-1] > 0)
			tmp = 100.0*w_nb_c_sec[35]/(correct_f - w_null_c[w_null_c.length-1]);
		else
			tmp = 100;
		res += "35 : "+w_nb_c_sec[35]+" ("+df.format(tmp)+"%)";
		for(int i=40 ; i<61 ; i+=5){
			if(correct_f - w_null_c[w_null_c.length-1] > 0)
				tmp = 100.0*w_nb_c_sec[i]/(correct_f - w_null_c[w_null_c.length-1]);
			else
				tmp = 100;
			res += " / "+i+" : "+w_nb_c_sec[i]+" ("+df.format(tmp)+"%)";
		}

		res += "\n\n";
		res += "Number of instances solved by in2 algorithm in less or equal than 10 / 15 / 20 / 25 / 30 / 35 / 40 / 45 / 50 / 55 / 60 seconds : \n";

		if(correct_f - w_null_i[w_null_i.length-1] > 0)
			tmp = 100.0*w_nb_i_sec[5]/(correct_f - w_null_i[w_null_i.length-1]);
		else
			tmp = 100;
		res += "5 : "+w_nb_i_sec[5]+" ("+df.format(tmp)+"%)";
		for(int i=10 ; i<31 ; i+=5){
			if(correct_f - w_null_i[w_null_i.length-1] > 0)
				tmp = 100.0*w_nb_i_sec[i]/(correct_f - w_null_i[w_null_i.length-1]);
			else
				tmp = 100;
			res += " / "+i+" : "+w_nb_i_sec[i]+" ("+df.format(tmp)+"%)";
		}
		res += "\n";
		if(correct_f - w_null_i[w_null_i.length-1] > 0)
			tmp = 100.0*w_nb_i_sec[35]/(correct_f - w_null_i[w_null_i.length-1]);
		else
			tmp = 100;
		res += "35 : "+w_nb_i_sec[35]+" ("+df.format(tmp)+"%)";
		for(int i=40 ; i<61 ; i+=5){
			if(correct_f - w_null_i[w_null_i.length-1] > 0)
				tmp = 100.0*w_nb_i_sec[i]/(correct_f - w_null_i[w_null_i.length-1]);
			else
				tmp = 100;
			res += " / "+i+" : "+w_nb_i_sec[i]+" ("+df.format(tmp)+"%)";
		}
		
		res += "\n\n\n\n\n";
		
		return res;
	}
	
	/**
	 * Each line is split on single spaces. Two fields mark an incorrect instance. Thirteen fields
	 * mark a correct one: fields 5 and 6 hold c and in2, fields 9 and 11 the c and in2 scores, and
	 * fields 10 and 12 their run times. Any other field count prints the line and stops reading
	 * that file, keeping what was counted so far. Counters are only added to, so calls for several
	 * files sum into one object.
	 */
	public void read_file(String res_file){
		// Reads a result file and accumulates its statistics
		FileInputStream fIs;
		try {
			// A missing file is reported by the outer catch and leaves all counters unchanged.
			fIs = new FileInputStream( new File(res_file));
			String line;
			BufferedReader br = new BufferedReader(new InputStreamReader(fIs));
			
			// try-with-resources closes br, and the file stream with it, whether the loop ends
			// normally, breaks or throws.
			try (br) {
				line = br.readLine();
				String[] word_sep;
				
				while(line != null){
					word_sep = line.split(" ");
					if(word_sep.length == 2){ // The instance is incorrect
						looked_f++;
						incorrect_f++;
					}
					else if(word_sep.length == 13){ // The instance log(w(T)) values are correct
						looked_f++;
						correct_f++;
						
						// Integer.valueOf and Double.valueOf throw NumberFormatException on a
						// malformed field. No catch here handles it, so it leaves main.
						int c = Integer.valueOf(word_sep[5]);
						int in2 = Integer.valueOf(word_sep[6]);
						double score_c = Double.valueOf(word_sep[9]);
						double score_i = Double.valueOf(word_sep[11]);
						// The cast truncates toward zero, so 12.9 s counts as 12 and lands in
						// entry 12 and every later one.
						int temps_c = (int) Double.parseDouble(word_sep[10]);
						int temps_i = (int) Double.parseDouble(word_sep[12]);
						
						// The if/else chain puts each instance in at most one of both, only_c and
						// only_i.
						if(score_c >= 0 && score_i >= 0){ // Both algorithms
							both++;
							solved_c++;
							solved_i++;
						}
						else if(score_c >= 0){ // Only c algorithm
							only_c++;
							solved_c++;
						}
						else if(score_i >= 0){ // Only in2 algorithm
							only_i++;
							solved_i++;
						}
						// Repeats the tally with a strict > 0 test, so a score of exactly 0 counts
						// as solved above but not here.
						if(score_c > 0 && score_i > 0){ // Both algorithms
							w_both++;
							w_solved_c++;
							w_solved_i++;
						}
						else if(score_c > 0){ // Only c algorithm
							w_only_c++;
							w_solved_c++;
						}
						else if(score_i > 0){ // Only in2 algorithm
							w_only_i++;
							w_solved_i++;
						}
						
						int index_c, index_i; // Index in the arrays
						// The bucket is the ceiling of (c-10)/5, capped at 9. For example, c=23
						// gives 13/5=2 with remainder 3, so bucket 3 (label 25). c=50 gives bucket
						// 8 (label 50), and c=51 gives 9. Any c <= 10, negatives included, gives
						// 0.
						if(c > 10){
							index_c = (c - 10)/5;
							if(((c - 10)%5) != 0)
								index_c ++;
							// The cap uses nb_c_for_c.length, which is 10 like every other bucket
							// array.
							if(index_c > (nb_c_for_c.length-1))
								index_c = nb_c_for_c.length-1;
						}
						else{
							index_c = 0;
						}
						
						// Adding to this bucket and every later one makes the table cumulative:
						// entry k counts instances with c up to that bucket's bound.
						for(int i=index_c ; i<nb_c.length ; i++){
							nb_c[i] ++;
						}
						
						// Same bucketing for in2, capped by nb_c_for_i.length, which is also 10.
						if(in2 > 10){
							index_i = (in2 - 10)/5;
							if(((in2 - 10)%5) != 0)
								index_i ++;
							if(index_i > (nb_c_for_i.length-1))
								index_i = nb_c_for_i.length-1;
						}
						else{
							index_i = 0;
						}
						
						for(int i=index_i ; i<nb_i.length ; i++){
							nb_i[i] ++;
						}
						
						// A success of the c algorithm is recorded against both the c bucket and
						// the in2 bucket, so it appears in the tables for either grouping.
						if(score_c >= 0){ // Solved by c algorithm
							for(int i=index_c ; i<nb_c_for_c.length ; i++){
								nb_c_for_c[i]++;
							}
							if(score_c > 0)
								for(int i=index_c ; i<w_nb_c_for_c.length ; i++){
									w_nb_c_for_c[i]++;
								}
							for(int i=index_i ; i<nb_c_for_i.length ; i++){
								nb_c_for_i[i]++;
							}
							if(score_c > 0)
								for(int i=index_i ; i<w_nb_c_for_i.length ; i++){
									w_nb_c_for_i[i]++;
								}
							// A time above 60 s starts this loop past the end, so the instance
							// enters no time entry while the bucket tables above still count it.
							for(int i=temps_c; i<nb_c_sec.length; i++){
								nb_c_sec[i]++;
							}
							if(score_c > 0)
								for(int i=temps_c ; i<w_nb_c_sec.length ; i++){
									w_nb_c_sec[i]++;
								}
						}
						if(score_i >= 0){ // Solved by in2 algorithm
							for(int i=index_c ; i<nb_i_for_c.length ; i++){
								nb_i_for_c[i]++;
							}
							if(score_i > 0)
								for(int i=index_c ; i<w_nb_i_for_c.length ; i++){
									w_nb_i_for_c[i]++;
								}
							for(int i=index_i ; i<nb_i_for_i.length ; i++){
								nb_i_for_i[i]++;
							}
							if(score_i > 0)
								for(int i=index_i ; i<w_nb_i_for_i.length ; i++){
									w_nb_i_for_i[i]++;
								}
							for(int i=temps_i ; i<nb_i_sec.length ; i++){
								nb_i_sec[i]++;
							}
							if(score_i > 0)
								for(int i=temps_i ; i<w_nb_i_sec.length ; i++){
									w_nb_i_sec[i]++;
								}
						}
						// An instance where either algorithm scored exactly 0 is added to both
						// zero-score tables, by its c bucket and by its in2 bucket, and it stays
						// counted in nb_c and nb_i.
						if((score_c == 0) || (score_i == 0)){
							for(int i=index_c ; i<w_null_c.length ; i++){
								w_null_c[i]++;
							}
							for(int i=index_i ; i<w_null_i.length ; i++){
								w_null_i[i]++;
							}
						}
					}
					else{
						// The break ends reading of this file only. main goes on to write the
						// report and, with -1, to the next folder.
						System.out.println("Error in "+res_file+" for line : "+line);
						break;
					}
					line = br.readLine();
				}
			} catch (IOException exception) {
				System.out.println("Error while reading "+res_file+" : "+exception.getMessage());
			}
		} catch (FileNotFoundException exception){
			System.out.println("File "+res_file+" has not been found.");
		}
	}
	
	/**
	 * Opens classic_file and red_file, reads red_file line by line, and then closes both streams.
	 * No counter is changed. A missing file is reported without its name.
	 */
	public void find_percentage_classic_red(String classic_file, String red_file){
		FileInputStream fIs_c = null, fIs_r;
		try {
			fIs_c = new FileInputStream( new File(classic_file));
			new BufferedReader(new InputStreamReader(fIs_c));
			fIs_r = new FileInputStream( new File(red_file));
			BufferedReader br_r = new BufferedReader(new InputStreamReader(fIs_r));
			
			try (br_r) {
				String line = br_r.readLine();
				
				while(line != null){
					line.split(" ");
					line = br_r.readLine();
				}
			} catch (IOException exception) {
				System.out.println("Error while reading one file : "+exception.getMessage());
			}
		} catch (FileNotFoundException exception){
			System.out.println("One file has not been found.");
		} finally {
			try {
				if (fIs_c != null)
					fIs_c.close();
			} catch (IOException exception) {
				System.out.println("Error while reading one file : "+exception.getMessage());
			}
		}
	}
	
	
	/**
	 * Opens in append mode, so one output file collects the reports of successive calls, such as
	 * one per folder when main runs with -1. An IOException is printed, not rethrown.
	 */
	public void write_in_file(String analyze_file){
		FileOutputStream fw = null;
		BufferedWriter bw = null;
		try{
			fw = new FileOutputStream(analyze_file, true); // append mode
			bw = new BufferedWriter(new OutputStreamWriter(fw));
			bw.write(this.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				// Closing bw flushes its buffered text into fw. Without this, part or all of the
				// report could stay unwritten.
				if (bw != null)
					bw.close();
				if (fw != null)
					fw.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	
	
	
	/**
	 * Expects the input folder prefix, the output file and a choice. -1 writes one report per
	 * folder, values below -1 write one report summed over all folders, and 0 to 9 write one
	 * report for that folder.
	 */
	public static void main(String[] args){
		
		if(args.length != 3){
			throw new IllegalArgumentException("Exactly 3 parameters required : folder where_read, file where_write, what_to_do (0 < i <9 or -1 or -2");
			    }
		
		String where_read = args[0]; 
		String where_write = args[1]; 
		// Integer.valueOf throws NumberFormatException if the third argument is not an integer.
		int choice = Integer.valueOf(args[2]);
		Main analyze;
		String where_long;
		// choice = -1 means each folder separately, choice < -1 means all folders together, choice = 0 to 9 means one folder
		
		if(choice <= -1){
			if( choice == -1 ){ // Each folder analysed and written separately
				for(int i=0 ; i<name_folders.length ; i++){
					analyze = new Main(i);
					// total_f comes from the fixed table, not from the file, so it can differ from
					// looked_f.
					analyze.total_f += number_folders[analyze.index_folder];
					// Paths are joined by plain concatenation, so where_read needs its own
					// trailing separator, as in "results/" plus "graphs-100-200".
					where_long = where_read + name_folders[analyze.index_folder];
					analyze.read_file(where_long);
					analyze.write_in_file(where_write);
				}
				return;
			}
			else{ // All folders accumulated into one analysis
				// The raw choice is stored as index_folder, so toString prints no banner for the
				// combined report.
				analyze = new Main(choice);
				for(int i=0 ; i<name_folders.length ; i++){
					analyze.total_f += number_folders[i];
					where_long = where_read + name_folders[i];
					analyze.read_file(where_long);
				}
				analyze.write_in_file(where_write);
				return;
			}
		}
		else{ // One folder
			// choice indexes both folder tables directly, so a value above 9 makes the lookup
			// throw ArrayIndexOutOfBoundsException.
			analyze = new Main(choice);
			analyze.total_f += number_folders[analyze.index_folder];
			where_long = where_read + name_folders[analyze.index_folder];
			analyze.read_file(where_long);
			analyze.write_in_file(where_write);
			return;
		}
	}
}
