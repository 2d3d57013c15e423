package com.torrolin.novisoramong89;

import androidx.appcompat.app.AppCompatActivity;

// The screen after the slider; the app gives it no content of its own
public class MainActivity extends AppCompatActivity {
}
