/*
 * Drives level progression: the level number picks a tier of board parameters, createStage builds
 * a board from that tier, and advance records a Frame, updates score and moves used, then steps to
 * the next level. Calling createStage before advance keeps both on the same tier.
 */
package zubair.sopa.level2;

public class LevelGenerator {

    private int[] stageRows={5,5,5,5,5,6,6,6,6};
    private int[] stageCols={2,2,2,3,3,3,3,3,3};
    private int[] stageTiles={5,5,7,8,8,10,8,6,6};
    private int[] stageGoals={5,10,20,50,200,1000,2000,4000,8000};
    private int[] stageMinMoves={3,3,4,3,5,6,8,8,10};
    private int[] stageBonus={3,4,9,5,9,10,12,12,16};

    private final zubair.sopa.level.LevelGenerator boardGenerator;


    private int levelNumber;
    private int movesUsed;
    private int score;
    /**
     * Returns how many steps fit before the cap of 35: start 30 with 8 steps gives 5, while start
     * 20 with 8 steps gives 8.
     */
    private int limitSteps(int start, int steps) {
        int diff;
        if(addCapped (start,steps)==35) {
            diff = 35 - start;
            return diff;
        } else{return steps;}
    }
    /**
     * A range min of -1 keeps the score unchanged; otherwise step/max of the stage goal,
     * truncated, is added, e.g. step 3, max 4 and goal 20 add 15.
     */
    private int scoreDelta(Range range,Stage stage){
        int score2=score;

        if(range.getMin()==-1){
            return score;
        } else{
            score2=(int)(((double)range.getStep()/range.getMax())*stage.getGoal())+score2;
            return score2;}
    }
    private Stage stageParams(int i){
        return new Stage(stageRows[i],stageCols[i],stageTiles[i],stageGoals[i],stageMinMoves[i],stageBonus[i]);
    }
    private int addCapped(int start, int steps) {
        int result=start+steps;
        if(result<35){
            return result;
        } else{
            return 35;
        }
    }
    public LevelGenerator() {
        boardGenerator = new zubair.sopa.level.LevelGenerator();
        levelNumber = 1;
        movesUsed=10;
        score=0;
    }
    /**
     * Levels 1-2 use tier 0, 3-5 tier 1, 6-10 tier 2, 11-20 tier 3, 21-25 tier 4, 26-35 tier 5,
     * 36-40 tier 6 and any later level tier 7.
     */
    private Stage currentStage(){
          return levelNumber<=2?stageParams(0):
                  levelNumber<=5?stageParams(1):
                          levelNumber<=10?stageParams(2):
                                  levelNumber<=20?stageParams(3):
                                          levelNumber<=25?stageParams(4):
                                                  levelNumber<=30?stageParams(5):
                                                          levelNumber<=35?stageParams(5):
                                                                  levelNumber<=40?stageParams(6):
                                                                          stageParams(7);
    }
    public IndexedStage createStage(){
        Stage stage=currentStage();
       IndexedStage indexedStage= new IndexedStage(movesUsed,boardGenerator.generate(stage.getRows(),stage.getColumns(),stage.getMinMoves(),stage.getBonus()));
       return indexedStage;
    }
    public Frame advance(Range range){
        Stage stage=currentStage();
        movesUsed=addCapped(range.getMin(),stage.getTiles());
        int used=limitSteps(range.getMin(),stage.getTiles());
        int delta=scoreDelta(range,stage);
        Frame frame= new Frame(levelNumber,range.getMin(),used,score,delta);
        score=delta;
        levelNumber+=1;
        return frame;

    }
}
